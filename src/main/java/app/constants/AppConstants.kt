package app.constants

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object AppConstants {
    /**
     * Version the API requests announce in the Api-Version header: the installed version code.
     */
    fun apiVersion(context: Context): Int {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return PackageInfoCompat.getLongVersionCode(info).toInt()
    }
}
