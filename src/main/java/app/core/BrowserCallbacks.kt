package app.core

import androidx.fragment.app.FragmentActivity
import app.account.UserSession
import com.blankj.utilcode.util.KeyboardUtils
import webview.cache.CachedWebView

/**
 * Keeps the soft keyboard's height for the H5 page (JS getKeyboardHeight reads it) while a browser
 * page ([activity], showing [helper]'s WebView) is open. [kind] names the caller.
 */
class BrowserCallbacks(
    private val activity: FragmentActivity,
    private val helper: CachedWebView,
    private val kind: Int,
) : KeyboardUtils.OnSoftInputChangedListener {
    override fun onSoftInputChanged(height: Int) {
        UserSession.keyboardHeight = height
    }
}
