package com.calsavia.blj

import android.content.Context
import android.net.ConnectivityManager
import app.event.CommonEvent
import app.res.AppConfig
import com.calsavia.blj.commom.common.browser.MyWebView
import com.calsavia.blj.js.CaltaTor
import com.calsavia.blj.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.AppServer
import server.menuIcon
import wechat.WeChat

/** Sharing to WeChat from a page (onShareAppMessage, onShareTimeline), and WeChat's answers to the callback page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ShareTest : PhoneTest() {

    private lateinit var server: AppServer
    private lateinit var main: android.app.Activity
    private lateinit var page: MyWebView
    private lateinit var weChat: WeChat

    /** Logs in, opens the page of the home menu's 店铺分享 entry and puts the WeChat stand-in in place. */
    @Before
    fun boot() {
        server = Phone.boot()
        Phone.prefs("user_agreement_file").edit().putBoolean("user_agreement", true).commit()
        main = Phone.home(server, "13800138000").get()
        Phone.until("the menu") { Phone.texts(main).contains("店铺分享") }
        Phone.tap(main, "店铺分享")
        page = Phone.views(Phone.next(main).window.decorView).filterIsInstance<MyWebView>().first()
        weChat = WeChat.install()
    }

    /** The page's share command, as window.android.boluojia gets it. */
    private fun call(command: String, data: String) {
        (shadowOf(page).getJavascriptInterface("android") as CaltaTor).boluojia("""{"type":"$command","data":$data}""")
        Phone.idle(0)
    }

    /** Shares [data] with [command] and returns the request WeChat received. */
    private fun share(command: String, data: String): SendMessageToWX.Req {
        val before = weChat.received.size
        call(command, data)
        Phone.until("the request") { weChat.received.size > before }
        return weChat.received.last()
    }

    @Test
    fun aPageSharesAWebPageToAChat() {
        val req = share("onShareAppMessage", """{"type":"web","title":"新品","content":"北欧沙发",
            "webpageUrl":"https://h5.example/#/p","image":"${server.url}images/share.png"}""")
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        val web = req.message.mediaObject as WXWebpageObject
        assertEquals(listOf("https://h5.example/#/p", "新品", "北欧沙发"), listOf(web.webpageUrl, req.message.title, req.message.description))
        assertArrayEquals(java.util.Base64.getDecoder().decode(menuIcon(true).substringAfter(",")), req.message.thumbData)
    }

    @Test
    fun dataTypePicksTheObject() {
        val mini = share("onShareAppMessage", """{"type":"wechat","path":"pages/store?id=8","miniProgramType":"trial","image":"${menuIcon(false)}"}""")
        (mini.message.mediaObject as WXMiniProgramObject).let {
            assertEquals(listOf<Any>(AppConfig.miniProgramUserName, "pages/store?id=8", WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW),
                listOf<Any>(it.userName, it.path, it.miniprogramType))
        }
        assertTrue(share("onShareAppMessage", """{"type":"photo","image":"${server.url}images/share.png"}""").message.mediaObject is WXImageObject)
        val video = share("onShareAppMessage", """{"type":"film","videoUrl":"https://v.example/1.mp4"}""").message
        assertEquals("https://v.example/1.mp4", (video.mediaObject as WXVideoObject).videoUrl)
        assertTrue(video.thumbData.isNotEmpty()) // the launcher icon
    }

    @Test
    fun aPictureThatIsNoImageGivesTheLauncherIcon() {
        val mini = share("onShareAppMessage", """{"type":"wechat","path":"pages/store?id=8","image":"${server.url}images/missing.png"}""")
        assertTrue(mini.message.thumbData.isNotEmpty())
        val web = share("onShareAppMessage", """{"type":"web","title":"新品","image":"data:image/png;base64,AAAA"}""")
        assertTrue(web.message.thumbData.isNotEmpty())
    }

    @Test
    fun onlyShareAppMessageGoesToAChat() {
        val data = """{"type":"web","title":"新品"}"""
        assertEquals(SendMessageToWX.Req.WXSceneSession, share("onShareAppMessage", data).scene)
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, share("onShareTimeline", data).scene)
    }

    @Test
    fun offlineSaysNoNetwork() {
        shadowOf(Phone.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        call("onShareTimeline", """{"type":"web","title":"新品"}""")
        assertTrue(ShadowToast.showedToast("没有网络"))
        assertTrue(weChat.received.isEmpty())
    }

    @Test
    fun weChatAnswersCloseTheCallbackPage() {
        fun answer(resp: BaseResp) = Robolectric.buildActivity(WXEntryActivity::class.java, WeChat.response(Phone.context, resp)).setup().get()
        val cancelled = answer(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        assertTrue(ShadowToast.showedToast("取消登录") && cancelled.isFinishing)
        assertTrue(answer(SendMessageToWX.Resp()).isFinishing) // shared
        var code: String? = null
        CommonEvent.onEvent<String>(main as androidx.lifecycle.LifecycleOwner, "微信登陆code") { code = it }
        assertTrue(answer(SendAuth.Resp().apply { this.code = "c0de" }).isFinishing)
        Phone.until("the login code") { code == "c0de" }
    }
}
