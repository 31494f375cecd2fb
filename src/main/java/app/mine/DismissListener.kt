package app.mine

import app.util.LogUtil
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * Popup callback of the QR-code dialog on the "mine" tab: logs when it is closed.
 */
internal class DismissListener : SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView) {
        LogUtil.d("ST--->二维码弹窗", "关闭")
    }
}
