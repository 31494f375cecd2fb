package common

import app.util.LogUtil
import com.alibaba.sdk.android.push.CommonCallback

/**
 * 推送设置别名回调: logs whether binding the push alias to the user succeeded.
 */
class MenuClickHandlers : CommonCallback {
    override fun onSuccess(response: String?) {
        LogUtil.d("ST--->阿里云推送设置别名成功", response)
    }

    override fun onFailed(errorCode: String?, errorMessage: String?) {
        LogUtil.d("ST--->阿里云推送设置别名失败", errorMessage)
    }
}
