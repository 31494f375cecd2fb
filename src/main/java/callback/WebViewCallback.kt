package callback

/**
 * Page events reported by CachedWebView to the activity that hosts it.
 */
interface WebViewCallback {

    /** The WebView settings are in place. */
    fun onSetupSettings()

    /** The page finished loading at 100 percent. */
    fun onPageLoaded()

    /** The main page or a resource failed to load. */
    fun onLoadError()

    /** The page asks for [url] (every resource request passes here). */
    fun onInterceptRequest(url: String)

    /** Loading passed 80 percent: the page is ready for the native bridge. */
    fun onProgressReady()
}
