package app.mine

import app.context.AppContextHolder

/**
 * Saves the H5-cache switch; CachedWebView reads the same preference (debug builds only).
 */
internal object ProfileH5CacheSetter : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        AppContextHolder.putPreference("profile_h5_cache", AppContextHolder.inst, "cache_1", checked)
    }
}
