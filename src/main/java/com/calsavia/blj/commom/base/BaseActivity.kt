/*
 * Base activity that draws edge to edge under a transparent status bar with dark icons and hides
 * the action bar. getResources pins the font scale to 1, so the system font size setting does not
 * scale text. A multi-permission launcher is registered during construction. Its results are
 * logged per permission, and a toast appears when a denied permission can no longer be asked for.
 */
package com.calsavia.blj.commom.base

import app.util.LogUtil
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.toast.ToastUtils

open class BaseActivity : AppCompatActivity {

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /** Launches a request for several permissions; results go to [onPermissionsResult]. */
    protected lateinit var requestMultiplePermissionsLauncher: ActivityResultLauncher<Array<String>>

    init {
        // Runs during construction, before any lifecycle state, which meets the rule that
        // launchers are registered before the activity is started. Subclasses call launch on it.
        requestMultiplePermissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onPermissionsResult(result)
        }
    }

    /** The callback of the permission request: each result is logged on its own. */
    fun onPermissionsResult(result: Map<String, Boolean>) {
            // Entries are handled independently, so granting one permission does not suppress the
            // toast for another that was denied.
            result.entries.forEach {
                val permissionName = it.key
                val isGranted = it.value

                if (isGranted) {
                    LogUtil.d("ST--->获取到权限", "bb")
                } else {
                    LogUtil.d("-,-,-", "$permissionName not granted")
                    // After a denial, a false rationale flag means the system will not show the
                    // dialog again. The same fixed toast is shown for every such permission,
                    // whichever one it is.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        !shouldShowRequestPermissionRationale(permissionName)
                    ) {
                        Log.d(
                            "-,-,-",
                            "$permissionName not granted and should not show rationale"
                        )
                        ToastUtils.show("定位需要这些权限")
                    }
                }
            }
    }

    /**
     * 设置状态栏黑色字体图标，
     * true-状态栏字体和图标为深色，false-状态栏字体和图标为白色
     */
    fun setLightStatusBar(light: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        // Rewrites the shared configuration in place. A user fontScale of 1.3 becomes 1, so 14sp
        // text renders as if at default size. Later calls see 1 and skip the update.
        if (res.configuration.fontScale != 1f) { //非默认值
            val configuration = res.configuration
            configuration.fontScale = 1f
            res.updateConfiguration(configuration, res.displayMetrics)
        }
        return res
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars; the top padding set in BasePagerActivity keeps
        // views below the status bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val decorView = window.decorView
        val windowInsetsController = WindowInsetsControllerCompat(window, decorView)
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
        windowInsetsController.isAppearanceLightStatusBars = true
        // A transparent status bar with light appearance shows dark icons over the app's own
        // background.
        window.statusBarColor = Color.TRANSPARENT
        val actionBar = supportActionBar
        actionBar?.hide()
    }

    override fun onResume() {
        super.onResume()
        // The insets pass through unchanged. Together with the next line, this is reapplied on
        // every resume.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets -> insets }
        // Restores dark status bar icons each time the screen returns, even if something switched
        // them to light.
        setLightStatusBar(true)
    }
}
