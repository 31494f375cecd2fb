/*
 * Tests the debug environment page and the local HTTP log against the AppServer from Phone.boot.
 * debugStart sets the global AppConfig debug flag and test URL, then runs the environment set-up
 * on the IO dispatcher, so the tests poll with Phone.until for its effects. AppConfig's values are
 * shared by every test in the JVM. The two values saved when each instance is built are therefore
 * written back in restore, after OkHttp has no call in flight. httpLog reads table
 * app_network_form through the Room open helper, and rows reads the saved environments through the
 * DAO's flow.
 */
package com.calsavia.blj

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.database.AppNetworkItem
import app.database.AppUrlEntity
import app.environment.AppEnvironmentSetupCoroutine
import app.res.AppConfig
import com.calsavia.blj.commom.mydatabase.AppDatabase
import config.ServerConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.AppServer

/** The debug pages' environment switch and the local log of every HTTP exchange (table app_network_form). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EnvironmentTest {

    private lateinit var server: AppServer
    /**
     * Read when the instance is built, before any test changes it, so restore can put it back.
     */
    private val build = AppConfig.debugEnabled
    private val testUrl = AppConfig.testServiceUrl
    /**
     * The four environment rows, in the order the page and the table list them.
     */
    private val titles = listOf("生产环境", "uta环境", "测试环境", "开发环境")

    @Before
    fun boot() {
        server = Phone.boot()
        Phone.prefs("user_agreement_file").edit().putBoolean("user_agreement", true).commit()
    }

    @After
    fun restore() {
        // the pages' last requests end while this test's application is there (their headers read it)
        val client = app.net.request.ApiClient.retrofit.callFactory() as okhttp3.OkHttpClient
        Phone.idle(1000)
        // After a one-second idle, polls until the shared OkHttp dispatcher reports no running
        // call.
        Phone.until("the last requests") { client.dispatcher.runningCallsCount() == 0 }
        AppConfig.debugEnabled = build
        AppConfig.testServiceUrl = testUrl
    }

    /**
     * httpLog turns each table row into [url, request body, response body]; generateSequence stops
     * at the first null, when moveToNext returns false, and use closes the cursor.
     */
    companion object {
        /**
         * A debug build's start: its flag (this product build's initializer sets it false) and the initializer's
         * debug step, the environment set-up; the test environment's address is a setting pointed at this
         * machine (the stand-in under the name localhost, so that its requests are told apart).
         */
        fun debugStart(server: AppServer) = ProcessLifecycleOwner.get().lifecycleScope.run {
            AppConfig.debugEnabled = true
            AppConfig.testServiceUrl = server.url.replace("127.0.0.1", "localhost")
            // Pairs the rewritten service URL with the test H5 address.
            AppConfig.envOverrides[AppConfig.testServiceUrl] = AppConfig.testH5Url
            // The set-up runs off the main thread; callers must wait for its rows and base URL.
            launch(Dispatchers.IO) { AppEnvironmentSetupCoroutine(Phone.context)() }
        }

        /** The HTTP log: url, request body and response body of each exchange. */
        fun httpLog(): List<List<String?>> = AppDatabase.getDatabase().openHelper.readableDatabase
            .query("SELECT url, body_request, content_response FROM app_network_form").use { c ->
                generateSequence { if (c.moveToNext()) listOf(c.getString(0), c.getString(1), c.getString(2)) else null }.toList()
            }
    }

    /**
     * runBlocking with first() takes the flow's current list of saved environments.
     */
    private fun rows() = runBlocking { AppDatabase.getDatabase().recordDao().observeUrls().first() }

    /** The titles of the ticked rows of the environment page. */
    private fun chosen(page: Activity) = Phone.views(page.window.decorView).filter { it.id == R.id.ivRight && it.isShown }
        .map { (it.parent as View).findViewById<TextView>(R.id.tvName).text.toString() }

    @Test
    fun pickedEnvironmentTakesTheNextRequest() {
        debugStart(server)
        // One second of idling lets the splash move on to the login page, which next() then
        // returns.
        val login = Phone.next(Phone.launch(SplashBljActivity::class.java).also { Phone.idle(1000) })
        login.findViewById<View>(R.id.tvLoginTip).performClick() // debug: the tip opens 环境页面
        Phone.idle(0)
        val page = Phone.next(login)
        // chosen lists the rows whose ivRight is shown, reading each row's tvName. After set-up,
        // all four titles must be present with only 测试环境 ticked.
        Phone.until("the seeded rows") { Phone.texts(page).containsAll(titles) && chosen(page) == listOf("测试环境") }
        Phone.tap(page, "开发环境")
        Phone.until("开发环境 chosen") { chosen(page) == listOf("开发环境") }
        // Picking a row switches ServerConfig.baseUrl at once.
        assertEquals(AppConfig.devServiceUrl, ServerConfig.baseUrl)
        Phone.tap(page, "测试环境")
        Phone.until("测试环境 chosen") { chosen(page) == listOf("测试环境") }
        assertTrue(ShadowToast.showedToast("已切换到测试环境"))
        assertEquals(AppConfig.testServiceUrl, ServerConfig.baseUrl)
        page.finish()
        Phone.type(login, R.id.account, "13800138000")
        Phone.tap(login, "获取验证码")
        // The SMS request must go to the localhost test URL, showing that the picked environment
        // served the next request.
        Phone.until("the request in the log") { httpLog().any { it[0] == AppConfig.testServiceUrl + "app/sms/send" } }
    }

    @Test
    fun everyExchangeLandsInTheLog() {
        val login = Phone.next(Phone.launch(SplashBljActivity::class.java).also { Phone.idle(1000) })
        Phone.type(login, R.id.account, "13800138000")
        login.findViewById<View>(R.id.cb).performClick()
        Phone.tap(login, "获取验证码")
        Phone.until("the SMS code") { server.codes["13800138000"] != null }
        Phone.type(login, R.id.captcha, server.codes["13800138000"]!!)
        Phone.tap(login, "登录")
        // Without debugStart, requests go straight to server.url.
        Phone.until("the login in the log") { httpLog().any { it[0] == server.url + "app/login" } }
        val exchange = httpLog().first { it[0] == server.url + "app/login" }
        assertTrue(exchange[1]!!.contains("\"smsCode\""))
        // single() needs exactly one token issued by the server, and the logged response must
        // contain it.
        assertTrue(exchange[2]!!.contains(server.tokens.keys.single()))
        Phone.until("the SMS request in the log") { httpLog().any { it[0] == server.url + "app/sms/send" && it[1]!!.contains("13800138000") } }
    }

    @Test
    fun newVersionClearsTheSavedEnvironments() {
        runBlocking {
            // Seeds an old environment and an old log entry at port 1, which the start must wipe.
            AppDatabase.getDatabase().recordDao().saveUrls(AppUrlEntity("http://localhost:1/", "旧环境", true))
            AppDatabase.getDatabase().personDao().submitItems(AppNetworkItem("http://localhost:1/app/init", "GET"))
        }
        // A saved version differing from the current code makes the start treat this as an
        // upgrade.
        Phone.prefs("app_version_file").edit().putString("app_version", "0").commit() // saved by an older version
        debugStart(server)
        Phone.until("the new rows") { rows().map { it.title } == titles && ServerConfig.baseUrl == AppConfig.testServiceUrl }
        // After the reset only the third row, 测试环境, is chosen.
        assertEquals(listOf(false, false, true, false), rows().map { it.isChoose })
        // The start records the current version code, so the next start is not taken for an
        // upgrade.
        assertEquals(app.ids.getAppVersionCode(Phone.context).toString(), Phone.prefs("app_version_file").getString("app_version", ""))
        assertTrue(httpLog().none { it[0] == "http://localhost:1/app/init" }) // the start clears the HTTP log
    }
}
