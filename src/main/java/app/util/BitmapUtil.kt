package app.util

import android.app.Application
import android.graphics.Bitmap
import android.os.Build

/**
 * Bitmap helper: keeps the application (set once the user has agreed, by initAppLib) and picks
 * a bitmap config that can be drawn into.
 */
object BitmapUtil {

    lateinit var application: Application

    fun init(application: Application) {
        this.application = application
    }

    /** The bitmap's config, with hardware (and unknown) configs replaced by ARGB_8888. */
    fun getSafeConfig(bitmap: Bitmap): Bitmap.Config {
        val config = bitmap.config
        return if (config == null || (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE)) {
            Bitmap.Config.ARGB_8888
        } else {
            config
        }
    }
}
