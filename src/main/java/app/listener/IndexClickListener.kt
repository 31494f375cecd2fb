package app.listener

import android.view.View
import app.toast.ToastUtils

/**
 * Click listener whose work depends on kind; kind 10 is the tip icon of the settings page's H5
 * cache switch.
 */
class IndexClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            10 -> ToastUtils.show("开启后，调试包会用本地缓存加载H5页面资源")
        }
    }
}
