package app.ids

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/** versionName of the installed app, as the manifest gives it. */
fun getAppVersionName(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

/** versionCode of the installed app. */
fun getAppVersionCode(context: Context): Long =
    PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
