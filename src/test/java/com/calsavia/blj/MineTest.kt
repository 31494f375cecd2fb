package com.calsavia.blj

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.account.UserSession
import app.res.AppConfig
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.calsavia.blj.main.BljMainActivity
import com.calsavia.blj.user.login.LoginActivity
import com.calsavia.blj.user.mine.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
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
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The Mine tab (我的) and the settings page, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class MineTest : PhoneTest() {

    private lateinit var server: AppServer
    private val phone = "13800138000"

    @Before
    fun boot() {
        server = Phone.boot()
        Phone.prefs("user_agreement_file").edit().putBoolean("user_agreement", true).commit()
    }

    /** Logs in and opens the Mine tab. */
    private fun mine(): BljMainActivity {
        val main = Phone.home(server, phone).get() as BljMainActivity
        Phone.until("the tab bar") { main.tabAdapter.itemCount == 3 }
        main.binding.menuRecycler.getChildAt(2).performClick()
        Phone.until("the profile") { Phone.texts(main).containsAll(listOf("用户8000", "13800138000", "试用会员")) }
        return main
    }

    /** Taps the view [id] of [activity] and returns what it started. */
    private fun open(activity: Activity, id: Int): Intent? {
        activity.findViewById<View>(id).performClick()
        Phone.idle(0)
        return shadowOf(activity).nextStartedActivity
    }

    private fun settings(main: Activity): SettingActivity =
        Robolectric.buildActivity(SettingActivity::class.java, open(main, R.id.cvSetting)).setup().get()

    @Test
    fun mineTabOpensItsEntriesSettingsAndLogsOut() {
        val main = mine()
        val env = AppConfig.getEnvOverride()
        for ((id, url) in listOf(R.id.userInfo to "$env#/userInfo", R.id.layoutVisitingCard to AppConfig.cardUrl(),
            R.id.shareCard to AppConfig.cardUrl() + "?isShare=1", R.id.tvUpdateVip to AppConfig.userInfoVipUrl(),
            R.id.cvHelp to AppConfig.userInfoVipUrl(), R.id.storeDecorationIndex to "$env#/storeFinishIndex",
            R.id.cvShop to "$env/#/employeeIndex", R.id.cvSM to "$env#/storeManage/index")) {
            assertEquals(url, open(main, id)!!.getStringExtra("html"))
        }
        open(main, R.id.staffManage)
        assertTrue(ShadowToast.showedToast("店员管理"))

        // my QR code, saved once storage may be written
        shadowOf(Phone.context as android.app.Application).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        open(main, R.id.cvMine)
        // the code's picture is loaded into the dialog (its placeholder shows while it comes)
        assertNotNull((Phone.views(main.window.decorView).single { it.id == R.id.ivContent && it.isShown } as android.widget.ImageView).drawable)
        Phone.tap(main, "保存二维码")
        Phone.until("the saved code") { ShadowToast.showedToast("保存成功") }

        // settings: each row opens its page; the cache switch is kept
        val settings = settings(main)
        assertTrue(Phone.texts(settings).contains("版本1.0.0"))
        for ((id, page) in listOf(R.id.layoutAppVersion to "VersionActivity", R.id.layoutLogoff to "LogoffActivity",
            R.id.layoutNotification to "NotificationSettingActivity", R.id.layoutBrowser to "BrowserTestActivity",
            R.id.layoutAppEnvironment to "AppEnvironmentActivity", R.id.layoutOther to "DevelopActivity")) {
            assertEquals(page, open(settings, id)!!.component!!.shortClassName.substringAfterLast("."))
        }
        assertEquals(AppConfig.userAgreementUrl(), open(settings, R.id.layout1)!!.getStringExtra("html"))
        assertEquals(AppConfig.userPrivacyUrl(), open(settings, R.id.layout2)!!.getStringExtra("html"))
        settings.findViewById<View>(R.id.switch1).performClick()
        assertFalse(Phone.prefs("profile_h5_cache").getBoolean("cache_1", true))
        settings.finish()
        val again = settings(main)
        assertFalse(again.findViewById<com.calsavia.blj.commom.widget.CustomSwitch>(R.id.switch1).isChecked)

        // logout, confirmed: the login page, no token, and the server refuses the old one
        val token = Phone.prefs("token_file").getString("token", "")!!
        Phone.tap(again, "退出登录")
        Phone.tap(again, "确定")
        Phone.until("the login page") { shadowOf(again).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertEquals("", Phone.prefs("token_file").getString("token", ""))
        val old = URL(server.url + "app/userinfo").openConnection() as HttpURLConnection
        old.setRequestProperty("Authorization", token)
        assertEquals(401, old.responseCode)
    }

    @Test
    fun logoutClearsEveryStore() {
        val main = mine()
        val cached = File(webview.cache.H5CacheStore.cacheDir, "page.js").apply { parentFile!!.mkdirs(); writeText("x") }
        Phone.prefs("token_file").edit().putString("token", "t").commit()
        Phone.prefs("mine_info_file").edit().putString("mine_info", """{"userInfo":{"userId":1}}""").commit()
        Phone.prefs("user_info_file").edit().putString("user_info", """{"userId":1}""").commit()
        PushServiceFactory.getCloudPushService().addAlias("1", null)
        UserSession.logout(main)
        Phone.idle(0)
        assertTrue(Phone.prefs("token_file").all.isEmpty())
        assertTrue(Phone.prefs("mine_info_file").all.isEmpty())
        assertTrue(Phone.prefs("user_info_file").all.isEmpty())
        assertFalse(cached.exists())
        assertFalse(UserSession.isLoggedIn)
        var aliases: String? = null
        PushServiceFactory.getCloudPushService().listAliases(object : com.alibaba.sdk.android.push.CommonCallback {
            override fun onSuccess(response: String?) { aliases = response }
            override fun onFailed(code: String?, message: String?) {}
        })
        Phone.idle(0)
        assertEquals("", aliases)
        val login = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP, login.flags and
            (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    @Test
    fun developerRowsShowOnlyInDebug() {
        val build = AppConfig.debugEnabled
        try {
            for (debug in listOf(false, true)) {
                AppConfig.debugEnabled = debug
                val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
                assertEquals(if (debug) "版本1.0.0(fixCode-100)" else "版本1.0.0", settings.findViewById<TextView>(R.id.tvVersion).text)
                assertEquals(debug, settings.findViewById<View>(R.id.layoutDevelop).isShown)
            }
        } finally {
            AppConfig.debugEnabled = build
        }
    }
}
