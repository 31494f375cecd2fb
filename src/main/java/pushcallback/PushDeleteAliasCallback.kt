/*
 * Receives the result of deleting an alias in Alibaba Cloud push: success logs the message and
 * runs the optional callback, while failure is only logged with errorMsg.
 */
package pushcallback

import app.util.LogUtil
import com.alibaba.sdk.android.push.CommonCallback

/**
 * 推送删除别名回调
 */
class PushDeleteAliasCallback(private val callback: (()->Unit)?): CommonCallback {

    override fun onSuccess(message: String) {
        LogUtil.d("ST--->阿里云推送删除别名成功", message)
        callback?.invoke()
    }

    override fun onFailed(errorCode: String, errorMsg: String) {
        LogUtil.d("ST--->阿里云推送删除别名失败", errorMsg)
    }
}
