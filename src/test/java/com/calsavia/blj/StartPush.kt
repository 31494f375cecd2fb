package com.calsavia.blj

import android.content.Intent
import android.net.Uri
import app.activity.ActivityStackTracker
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.calsavia.blj.commom.dialog.NotificationMsgPopup
import org.robolectric.Shadows.shadowOf
import server.PushMessage
import server.mainState
import server.newMessage

/**
 * The start command's push part: a deep link brings the main page back; two messages arrive
 * through the push stand-in and their popups close after 6 s; a tap on a jumpToH5 message opens its page
 * and marks it read on the stand-in, a tap on one without a page opens nothing; a notification tap opens
 * its page.
 */
internal object StartPush {
    fun run(main: com.calsavia.blj.main.BljMainActivity, server: server.AppServer) {
        val phone = server.tokens.values.first()
        val push = PushServiceFactory.getCloudPushService()
        fun popup() = Phone.views(main.window.decorView).filterIsInstance<NotificationMsgPopup>().firstOrNull()
        fun unread() = server.mainState(phone).unread[6] ?: 0
        fun arrive(message: PushMessage) {
            push.pushMessage(Phone.context, message.id, message.title, message.messageJson)
            Phone.until("the popup") { popup() != null }
        }
        fun opened() = generateSequence { shadowOf(main).nextStartedActivity }.firstNotNullOfOrNull { it.getStringExtra("html") }

        // a deep link (blj://) opens the trampoline, which finishes at once; the app's task, the main page, comes back
        val link = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("blj://open")).addCategory(Intent.CATEGORY_BROWSABLE))
        println("deep link: ${link.javaClass.simpleName} finishing ${link.isFinishing}")
        Phone.front(main)
        println("front: ${ActivityStackTracker.resumedActivity?.get()?.javaClass?.simpleName}")

        if (Phone.texts(main).contains("确认")) Phone.tap(main, "确认") // the VIP alert from before
        val messages = listOf(
            server.newMessage(phone, "新客户", "张先生预约了明天到店", "/customer/1"),
            server.newMessage(phone, "活动通知", "春季大促今晚开始", "/activity/2"))
        for ((i, message) in messages.withIndex()) {
            arrive(message)
            // the picture comes from the stand-in and coil crossfades it in: a first frame starts the fade
            val picture = popup()!!.findViewById<android.widget.ImageView>(R.id.ivImg)
            Phone.until("the picture") { picture.drawable is coil.drawable.CrossfadeDrawable }
            main.window.decorView.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)))
            Phone.idle(300)
            Phone.show(main, "13${'a' + i}-push-popup")
            Phone.idle(6000)
            println("popup after 6 s: ${popup()?.isShow ?: "closed"}")
        }
        val jump = server.newMessage(phone, "新客户", "李女士留言咨询", "/customer/3")
        println("unread (type 6) on the stand-in: ${unread()}")
        arrive(jump)
        Phone.tap(main, jump.content)
        println("jumpToH5 tap opens: ${opened()}")
        Phone.until("the message read") { unread() == 2 }
        println("unread after the tap: ${unread()}")
        val plain = server.newMessage(phone, "系统消息", "资料已更新") // no pagePath
        println("unread: ${unread()}")
        arrive(plain)
        Phone.tap(main, plain.content)
        Phone.until("the message read") { unread() == 2 }
        println("tap on a message without a page opens: ${opened()}; unread ${unread()}")
        push.openNotification(Phone.context, messages[0].title, messages[0].content, messages[0].notificationExtras)
        Phone.until("the message read") { unread() == 1 }
        println("notification tap opens: ${opened()}; unread ${unread()}")
    }
}
