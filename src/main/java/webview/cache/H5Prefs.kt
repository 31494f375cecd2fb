package webview.cache

import android.content.Context
import android.content.SharedPreferences
import app.context.AppContextHolder

/**
 * The H5 page settings read by CachedWebView (location, textreflow, blockimages, newwindows,
 * wideviewport, overviewmode, textsize, thirdParty).
 */
class H5Prefs {

    val preferences: SharedPreferences =
        AppContextHolder.inst.getSharedPreferences("h5_prefs", Context.MODE_PRIVATE)

    companion object {
        var instance: H5Prefs? = null
    }
}
