package com.calsavia.blj

import android.view.View
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The start command's settings pages: through 我的 → 设置, the notice switches saved and
 * shown again from the reloaded user info, a tip bubble; the version page finding the stand-in's newer
 * version, then saying it is the latest, its history and one version's text; then the account page,
 * opened by its route, listing the identities by group. Ends back on the main page.
 */
internal object StartSettings {
    fun run(main: com.calsavia.blj.main.BljMainActivity, server: server.AppServer) {
        if (Phone.texts(main).contains("确认")) Phone.tap(main, "确认") // the VIP alert from before
        main.binding.menuRecycler.getChildAt(2).performClick()
        Phone.idle(500)
        main.findViewById<View>(R.id.cvSetting).performClick()
        Phone.idle(0)
        val settings = Phone.next(main)
        val phone = Phone.prefs("token_file").let { server.tokens[it.getString("token", "")] }!!
        fun onServer() = server.users[phone]!!["msgNoticeSetting"]
        fun stored() = app.account.UserSession.getLocalUserInfo()!!.msgNoticeSetting

        // 消息提醒设置: two switches off, each saved and the user info reloaded
        settings.findViewById<View>(R.id.layoutNotification).performClick()
        Phone.idle(0)
        val notices = Phone.next(settings)
        Phone.show(notices, "7a-notifications")
        notices.findViewById<View>(R.id.switch1).performClick()
        Phone.until("访客 saved") { !stored().guestNotice }
        notices.findViewById<View>(R.id.switch4).performClick()
        Phone.until("待办 saved") { !stored().backlogNotice }
        println("on the server: ${onServer()}\nstored after app/userinfo: ${stored()}")
        notices.findViewById<View>(R.id.iv2).performClick()
        Phone.idle(500)
        Phone.show(notices, "7b-notice-tip")
        Phone.tap(notices, "开启后，有新素材发布时会通知您") // the bubble closes when tapped
        notices.finish()
        Thread.sleep(600) // the row takes no second tap within 500 ms (of the clock on the wall)
        settings.findViewById<View>(R.id.layoutNotification).performClick()
        Phone.idle(0)
        val again = Phone.next(settings)
        Phone.show(again, "7c-notifications-reopened")
        again.finish()

        // 版本信息: a newer version on the stand-in is found and offered
        server.newestVersion = "1.0.1"
        server.newestVersionCode = 101
        settings.findViewById<View>(R.id.layoutAppVersion).performClick()
        Phone.idle(0)
        val version = Phone.next(settings)
        Phone.until("the new-version dot") { version.findViewById<View>(R.id.tv).isShown }
        Phone.show(version, "7d-version")
        Phone.tap(version, "检查更新")
        Phone.idle(1000)
        Phone.until("the update dialog") { Phone.texts(version).contains("立即更新") }
        Phone.show(version, "7e-version-update")
        Phone.tap(version, "立即更新")
        Phone.until("the install") { shadowOf(version).peekNextStartedActivity() != null }
        val install = shadowOf(version).nextStartedActivity
        println("install: ${install.action} ${install.data} ${install.type}")
        // the stand-in's newest is the installed version: it is the latest
        server.newestVersion = "1.0.0"
        server.newestVersionCode = 100
        Thread.sleep(600) // the row takes one tap in 500 ms
        Phone.tap(version, "检查更新")
        Phone.idle(1000)
        Phone.until("the answer") { ShadowToast.showedToast("已经是最新版本") }
        println("toast: 已经是最新版本")
        Phone.show(version, "7f-version-latest")
        // the history and one version's text
        Phone.tap(version, "版本历史")
        val history = Phone.next(version) as com.calsavia.blj.user.version.VersionListActivity
        Phone.until("the versions") { history.binding.recyclerView.adapter?.itemCount ?: 0 > 0 }
        Phone.idle(100)
        Phone.show(history, "7g-version-history")
        Phone.tap(history, "V0.9.5 消息提醒")
        val detail = Phone.next(history)
        Phone.until("the description") { Phone.texts(detail).size > 2 }
        Phone.show(detail, "7h-version-detail")
        listOf(detail, history, version).forEach { it.finish() }

        // the account page, by its route: the identities by group; ivCx closes it
        settings.finish()
        Phone.settle()
        route.RouteNavigator.startActivityPager(main, "账号页面")
        Phone.idle(0)
        val account = Phone.next(main) as com.calsavia.blj.user.account.AccountActivity
        Phone.until("the identities") { account.binding.recyclerView.adapter?.itemCount ?: 0 > 0 }
        Phone.idle(100)
        Phone.show(account, "7i-account")
        account.binding.imageView.performClick()
        println("account page closed: ${account.isFinishing}")
        Phone.settle()
    }
}
