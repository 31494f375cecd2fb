/*
 * Stand-in for WeChat, the app (com.tencent.mm), which isn't here. The WeChat SDK hands a request only
 * to a WeChat signed with Tencent's own certificate, so this stand-in takes each request where the app
 * hands it to the SDK (it sits in front of the app's one IWXAPI, and passes the request on to the SDK
 * unchanged) and reads it back from the bundle the SDK would send. It answers as WeChat does: a response
 * intent to the app's wxapi.WXEntryActivity, made by the SDK's own message channel.
 */
package wechat

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import app.wechat.wxApi
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.util.concurrent.CopyOnWriteArrayList

class WeChat(private val sdk: IWXAPI) : IWXAPI by sdk {

    /** The share requests received, as WeChat reads them from the SDK's bundle. */
    val received = CopyOnWriteArrayList<SendMessageToWX.Req>()

    /** What the SDK answered to each request handed to it (false: no WeChat signed by Tencent). */
    val sdkAnswers = CopyOnWriteArrayList<Boolean>()

    override fun sendReq(req: BaseReq): Boolean {
        val bundle = Bundle().also { req.toBundle(it) }
        if (req.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) received += SendMessageToWX.Req(bundle)
        return sdk.sendReq(req).also { sdkAnswers += it }
    }

    companion object {
        const val PACKAGE = "com.tencent.mm"

        /** Puts the stand-in in front of the app's WeChat API (app.wechat.wxApi), once the app has made it. */
        fun install(): WeChat = (wxApi as? WeChat ?: WeChat(wxApi ?: error("the app has no WeChat API yet"))).also { wxApi = it }

        /** The intent WeChat sends [app] with [resp]: to its wxapi.WXEntryActivity, through the SDK's channel. */
        fun response(app: Context, resp: BaseResp): Intent {
            var sent: Intent? = null
            val weChat = object : ContextWrapper(app) {
                override fun getPackageName() = PACKAGE
                override fun startActivity(intent: Intent) { sent = intent }
            }
            MMessageActV2.send(weChat, MMessageActV2.Args().apply {
                targetPkgName = app.packageName
                content = "weixin://sendresp?appid=wechat"
                launchMode = 0
                bundle = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
            })
            return sent ?: error("the SDK's channel sent nothing")
        }
    }
}
