package com.calsavia.blj

import android.app.Activity
import android.content.Context
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import org.robolectric.RuntimeEnvironment
import app.activity.ActivityStackTracker
import app.index.IndexChildFragment
import com.blankj.utilcode.util.UtilsFileProvider
import app.res.AppConfig
import config.ServerConfig
import java.io.File
import java.time.Duration
import kotlinx.coroutines.cancelChildren
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import server.AppServer

/**
 * Plays the phone under Robolectric: starts the app the way the system does (the start-up provider,
 * then the launcher activity), lets time pass, finds and taps views, prints the screen's texts and
 * saves screenshots. Used by the start command (AppStart) and the tests.
 */
object Phone {

    val context: Context get() = RuntimeEnvironment.getApplication()

    /** The server stand-in of this run. */
    var server: AppServer? = null

    /**
     * Clears what a previous run left in process-wide holders (the login and the main page's queued actions too), starts a fresh server stand-in,
     * runs the start-up provider and points the app's server setting at the stand-in.
     */
    fun boot(): AppServer {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        ProcessLifecycleOwner.get().lifecycleScope.coroutineContext.cancelChildren()
        ActivityStackTracker.activityRefs.clear()
        ActivityStackTracker.activityNames.clear()
        started.forEach { runCatching { it.pause().stop().destroy() } } // a run's pages end with it
        started.clear()
        app.account.UserSession.isLoggedIn = false
        app.activity.ActionQueue.current = null
        server?.stop()
        val started = AppServer().start()
        server = started
        // the system starts every provider of the manifest as the process starts
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Robolectric.buildContentProvider(UtilsFileProvider::class.java).create(ProviderInfo().apply {
            authority = "com.calsavia.blj.utilcode.fileprovider"
            grantUriPermissions = true
        })
        ServerConfig.baseUrl = started.url
        // the stand-in's environment has its H5 pages where the test environment has them
        AppConfig.envOverrides[started.url] = AppConfig.testH5Url
        return started
    }

    /** Lets time pass on the main thread until [done] holds (network answers come from other threads). */
    fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            idle(0)
        }
    }

    fun prefs(file: String) = context.getSharedPreferences(file, Context.MODE_PRIVATE)

    fun idle(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** The activities started here, so that those which finish end as the system would end them. */
    private val started = mutableListOf<ActivityController<out Activity>>()

    fun <T : Activity> launch(type: Class<T>): T = Robolectric.buildActivity(type).also { started.add(it) }.setup().get()

    /** Destroys the started activities that have finished, as the system does. */
    fun settle() {
        started.filter { it.get().isFinishing }.forEach { started.remove(it); it.pause().stop().destroy() }
    }

    /** Launches the activity that [from] asked to start last, as the system would. */
    fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        settle()
        return Robolectric.buildActivity(type, intent).also { started.add(it) }.setup().get()
    }

    /** Starts the activity that [intent] (an implicit one too) resolves to, as the system would. */
    fun open(intent: android.content.Intent): Activity {
        val info = context.packageManager.resolveActivity(intent, 0) ?: error("nothing opens $intent")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.activityInfo.name) as Class<Activity>
        return Robolectric.buildActivity(type, intent).also { started.add(it) }.setup().get()
    }

    /** Brings [activity] to the front again, as the system does once the pages above it have ended. */
    fun front(activity: Activity) {
        settle()
        started.first { it.get() === activity }.pause().resume()
    }

    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    fun texts(activity: Activity): List<String> = views(activity.window.decorView)
        .filter { it.isShown && it is TextView && it.text.isNotBlank() }
        .map { (it as TextView).text.toString() }

    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<TextView>(id).text = text
        idle(0)
    }

    /** Taps the text [text] within [root] (the whole screen by default): the nearest view that takes taps. */
    fun tap(activity: Activity, text: String, root: View = activity.window.decorView) {
        val view = views(root).firstOrNull { it.isShown && it is TextView && it.text.toString() == text }
            ?: error("no \"$text\" on ${activity.javaClass.simpleName}: ${texts(activity)}")
        (generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: view).performClick()
        idle(0)
    }

    /** Logs in as [phone] on the login page and opens the main screen, which starts on the home tab. */
    fun home(server: AppServer, phone: String): ActivityController<Activity> {
        val login = next(launch(SplashBljActivity::class.java).also { idle(1000) })
        type(login, R.id.account, phone)
        login.findViewById<View>(R.id.cb).performClick()
        tap(login, "获取验证码")
        until("the SMS code") { server.codes[phone] != null }
        type(login, R.id.captcha, server.codes[phone]!!)
        tap(login, "登录")
        until("the main page") { shadowOf(login).peekNextStartedActivity() != null }
        val intent = shadowOf(login).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .also { started.add(it) }.setup().also { settle() }
    }

    /** The page of channel [name] (视频, 好文, 案例, 产品, 方案) on the home tab of [main], once it has its view. */
    fun channel(main: Activity, name: String): IndexChildFragment {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        fun find() = all((main as FragmentActivity).supportFragmentManager).filterIsInstance<IndexChildFragment>()
            .firstOrNull { it.view != null && it.components.channelType == name }
        until("the $name page") { find() != null }
        return find()!!
    }

    /** Prints the texts on screen and saves a screenshot to target/screenshots/[name].png. */
    fun show(activity: Activity, name: String): File {
        idle(0)
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name (${activity.javaClass.simpleName}) ${file.path}")
        texts(activity).forEach { println("   $it") }
        return file
    }
}
