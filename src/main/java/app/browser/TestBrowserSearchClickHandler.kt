/*
 * On a click, loads the URL typed in the input field into the test browser. It does nothing when
 * the field is empty or there is no web view holder.
 */
package app.browser

import android.text.TextUtils
import android.view.View
import app.binding.BrowserTestBinding
import com.calsavia.blj.BrowserTestActivity

/**
 * 测试浏览器搜索点击事件处理器
 */
class TestBrowserSearchClickHandler(
    private val binding: BrowserTestBinding,
    private val activity: BrowserTestActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (!TextUtils.isEmpty(binding.urlInput.text.toString())) {
            activity.webViewHolder?.loadUrl(binding.urlInput.text.toString())
        }
    }
}
