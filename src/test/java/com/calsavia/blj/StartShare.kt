/*
 * Plays WeChat for the app. A package under WeChat's name goes into Robolectric's package manager,
 * and WeChat.install() returns a recorder; the checks read its received requests and sdkAnswers.
 * Each share calls the page's JavaScript bridge directly with the JSON a page would pass, then
 * waits for a new recorded request and prints its media, text, thumbnail size and scene. The
 * offline case removes the active network and then restores it, and the callback cases build
 * WXEntryActivity from answer intents. It needs the main page already shown and leaves it on the
 * 首页 tab.
 */
package com.calsavia.blj

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.ConnectivityManager
import com.calsavia.blj.commom.common.browser.MyWebView
import com.calsavia.blj.js.CaltaTor
import com.calsavia.blj.main.BljMainActivity
import com.calsavia.blj.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AppServer
import server.menuIcon
import wechat.WeChat

/**
 * The start command's sharing part: the H5 tab's page shares to WeChat (each type, to a chat and to the
 * Timeline), once offline, and WeChat's answers reach the callback page WXEntryActivity.
 */
internal object StartShare {

    fun run(main: BljMainActivity, server: AppServer) {
        // WeChat on this phone: a stand-in package under WeChat's name, signed with its own key (not Tencent's)
        shadowOf(main.packageManager).installPackage(PackageInfo().apply {
            packageName = WeChat.PACKAGE
            signatures = arrayOf(Signature("0123456789abcdef"))
            applicationInfo = ApplicationInfo().apply { packageName = WeChat.PACKAGE }
        })
        // The returned recorder collects the requests that reach WeChat (received) and the SDK's
        // own results (sdkAnswers), which each round of the loop below reads.
        val weChat = WeChat.install()
        main.binding.menuRecycler.getChildAt(1).performClick() // 发现, the H5 tab
        Phone.idle(500)
        // Takes the first MyWebView in the main window's view tree; first() throws if the 发现 tab
        // shows none.
        val page = Phone.views(main.window.decorView).filterIsInstance<MyWebView>().first()
        // The object registered on the page under the JavaScript name "android"; calling boluojia
        // here stands for page script calling android.boluojia.
        val bridge = shadowOf(page).getJavascriptInterface("android") as CaltaTor
        Phone.show(main, "12a-share-page")
        val image = "${server.url}images/share.png"
        // Four shares, two of each command: a mini program and a web page through
        // onShareAppMessage, and an image and a video through onShareTimeline.
        for ((command, data) in listOf(
            "onShareAppMessage" to """{"type":"wechat","title":"门店小程序","content":"到店看看","path":"pages/store?id=1","miniProgramType":"develop","image":"$image"}""",
            "onShareTimeline" to """{"type":"photo","title":"门店照片","content":"新店开业","image":"${menuIcon(false)}"}""",
            "onShareAppMessage" to """{"type":"web","title":"新品上架","content":"北欧沙发八折","webpageUrl":"https://h5.example/#/new","image":"$image"}""",
            "onShareTimeline" to """{"type":"video","title":"样板间","content":"三分钟看完","videoUrl":"https://v.example/room.mp4"}""")) {
            // Counting first means the wait below ends only on a request from this round, not on
            // one left from the previous round.
            val before = weChat.received.size
            // The data string is put in as raw JSON, so the bridge gets an object under "data" and
            // not a quoted string.
            bridge.boluojia("""{"type":"$command","data":$data}""")
            Phone.until("WeChat's request") { weChat.received.size > before }
            // Since the count grew, the last request is the one this call caused.
            val req = weChat.received.last()
            val message = req.message
            // Picks a description by media class; any other class prints only its class name.
            val what = when (val it = message.mediaObject) {
                is WXMiniProgramObject -> "mini program ${it.userName} ${it.path} type ${it.miniprogramType}"
                is WXImageObject -> "image of ${it.imageData.size} bytes"
                is WXWebpageObject -> "web page ${it.webpageUrl}"
                is WXVideoObject -> "video ${it.videoUrl}"
                else -> it.javaClass.name
            }
            // A null title or description prints as empty text and a missing thumbnail as 0 bytes;
            // any scene other than WXSceneSession is printed as Timeline.
            println("$command ${org.json.JSONObject(data).getString("type")} -> WeChat: $what, title \"${message.title ?: ""}\"," +
                " content \"${message.description ?: ""}\", thumbnail ${message.thumbData?.size ?: 0} bytes," +
                " scene ${if (req.scene == SendMessageToWX.Req.WXSceneSession) "Session (chat)" else "Timeline"};" +
                " the SDK's own sendReq: ${weChat.sdkAnswers.last()} (its log: " +
                "${org.robolectric.shadows.ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").lastOrNull()?.msg})")
        }
        // offline
        val connectivity = main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Kept so that the real network can be put back once the offline share has been tried.
        val network = connectivity.activeNetworkInfo
        // With no active network the share should be refused: the print shows whether 没有网络 was
        // toasted and whether the request count stayed the same.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        bridge.boluojia("""{"type":"onShareTimeline","data":{"type":"web","title":"新品上架"}}""")
        Phone.idle(0)
        println("offline: toast 没有网络 ${ShadowToast.showedToast("没有网络")}, requests still ${weChat.received.size}")
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // WeChat answers the callback page: cancelled, then shared
        for ((name, code) in listOf("cancelled" to BaseResp.ErrCode.ERR_USER_CANCEL, "shared" to BaseResp.ErrCode.ERR_OK)) {
            // The toast count is taken before the callback, so an older toast is never read as
            // this answer's; with no new toast the print says "none".
            val toasts = ShadowToast.shownToastCount()
            val answer = WeChat.response(main, SendMessageToWX.Resp().apply { errCode = code })
            // Robolectric's setup() runs the activity through create, start and resume, so
            // anything it does with the answer while starting has already happened.
            val callback = Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup()
            val toast = if (ShadowToast.shownToastCount() > toasts) ShadowToast.getTextOfLatestToast() else "none"
            println("WXEntryActivity, $name: toast $toast, finishing ${callback.get().isFinishing}")
            // Each callback activity is wound down before the next one is built from the next
            // answer.
            callback.pause().stop().destroy()
        }
        main.binding.menuRecycler.getChildAt(0).performClick() // 首页
        Phone.idle(500)
        Phone.show(main, "12b-back-on-main")
    }
}
