/*
 * Receives WeChat Open SDK callbacks: the shared wxApi hands each incoming intent to onReq or
 * onResp, and a successful login response is forwarded as an app event carrying the authorization
 * code before the activity closes.
 */
package com.calsavia.blj.wxapi

import app.util.LogUtil
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import app.event.CommonEvent
import app.wechat.wxApi

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If wxApi is null, no callback fires and the activity never calls finish.
        wxApi?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {     //微信发送请求到第三方应用时会回调到该方法
        val authReq = req as? SendAuth.Req ?: return
        LogUtil.d("Code1++", authReq.state ?: "")
    }

    override fun onResp(resp: BaseResp?) {     //第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
        if (resp == null) return
        // Denied and cancelled authorization show a toast, and any other error closes silently;
        // only ERR_OK falls through to the type check below.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                Toast.makeText(this, "授权出错", Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                Toast.makeText(this, "取消登录", Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            BaseResp.ErrCode.ERR_OK -> {
            }
            else -> {
                finish()
                return
            }
        }
        // type 1: login (SendAuth) response
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            val code = (resp as SendAuth.Resp).code      //拿到了微信返回的code
            LogUtil.d("ST--->获取的code", code)

            CommonEvent.postEvent("微信登陆code", code)
        }
        finish()
    }


}
