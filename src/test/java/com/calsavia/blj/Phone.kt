package com.calsavia.blj

import android.app.Activity
import android.content.Context
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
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
import org.robolectric.shadows.ShadowContentResolver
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
        // the location stand-in's singleton holds the last run's location service and fix
        com.tencent.map.geolocation.TencentLocationManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ProcessLifecycleOwner.get().lifecycleScope.coroutineContext.cancelChildren()
        ActivityStackTracker.activityRefs.clear()
        ActivityStackTracker.activityNames.clear()
        // the background report the ending pages send must not carry the last run's token: the new stand-in refuses it, and the 401 logs the new run out
        runCatching { app.context.AppContextHolder.inst.getSharedPreferences("token_file", Context.MODE_PRIVATE).edit().clear().commit() }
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
        app.mapnav.GeocodeLambda.geocoderUrl = started.url + "ws/geocoder/v1/" // the map web service's geocoder too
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

    /** Taps the text [text] within [root] (the whole screen by default), once it shows: the nearest view that takes taps. */
    fun tap(activity: Activity, text: String, root: View = activity.window.decorView) {
        fun find() = views(root).firstOrNull { it.isShown && it is TextView && it.text.toString() == text }
        val end = System.currentTimeMillis() + 5_000
        while (find() == null && System.currentTimeMillis() < end) { Thread.sleep(20); idle(0) }
        val view = find() ?: error("no \"$text\" on ${activity.javaClass.simpleName}: ${texts(activity)}")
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

    /**
     * Puts pictures and videos into the phone's media store, as a camera leaves them: each of [files]
     * ("<album>/<name>" to its size in KB) becomes a real file in the phone's Pictures folder (a .jpg: a
     * 480x640 picture, padded to its size; a .pdf: a document, no media; else a video of 15 s) and an entry of the store.
     */
    fun media(vararg files: Pair<String, Int>): List<File> {
        val store = ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) as? MediaStoreProvider
            ?: Robolectric.buildContentProvider(MediaStoreProvider::class.java).create(ProviderInfo().apply { authority = "media" }).get()
        return files.map { (name, kb) ->
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name)
            file.parentFile.mkdirs()
            file.outputStream().use { out ->
                if (file.extension != "jpg") return@use out.write("\u0000\u0000\u0000\u0018ftypmp42".toByteArray())
                val picture = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888)
                picture.eraseColor(android.graphics.Color.HSVToColor(floatArrayOf((name.hashCode() % 360 + 360) % 360f, 0.5f, 0.9f)))
                Canvas(picture).drawText(file.nameWithoutExtension, 40f, 360f, android.graphics.Paint().apply { textSize = 160f })
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out)
            }
            file.appendBytes(ByteArray(maxOf(0, kb * 1024 - file.length().toInt())))
            store.files.add(file)
            store.sizes[file] = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(file.path, it) }
            file
        }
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

/**
 * The phone's media store (MediaStore's provider, "media"): the files Phone.media put there and those
 * the app saves, answered as the store answers the queries the app makes (by URI kind, "column = ?" terms).
 */
class MediaStoreProvider : ContentProvider() {
    val files = java.util.concurrent.CopyOnWriteArrayList<File>()
    /** the width and height of each picture */
    val sizes = java.util.concurrent.ConcurrentHashMap<File, BitmapFactory.Options>()

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        // groups joined by AND, each "column = ?" terms joined by OR, with their values in [args] in turn
        var next = 0
        val groups = selection.orEmpty().split(" AND ").map { group ->
            Regex("(\\w+)\\s*=\\s*\\?").findAll(group).map { it.groupValues[1] to args!![next++] }.toList() }
        val cursor = MatrixCursor(projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA))
        files.forEachIndexed { i, file ->
            val type = when (file.extension) { "jpg" -> 1; "pdf" -> 0; else -> 3 }
            val video = type == 3
            val size = sizes[file] ?: BitmapFactory.Options()
            val row = mapOf("_id" to i + 1L, "_data" to file.path, "date_added" to i + 1L, "_size" to file.length(),
                "mime_type" to listOf("application/pdf", "image/jpeg", "", "video/" + file.extension)[type], "width" to maxOf(size.outWidth, 0),
                "height" to maxOf(size.outHeight, 0), "bucket_display_name" to file.parentFile!!.name,
                "duration" to if (video) 15_000L else null, "media_type" to type)
            val kind = mapOf("images" to 1, "video" to 3)[uri.pathSegments.getOrNull(1)]
            if ((kind == null || row["media_type"] == kind) && groups.all { terms -> terms.isEmpty() || terms.any { (column, value) -> row[column].toString() == value } })
                cursor.addRow(cursor.columnNames.map { row[it] })
        }
        return cursor
    }

    /** A new entry: an empty file in its folder (RELATIVE_PATH) of the phone's storage. */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val folder = values?.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: Environment.DIRECTORY_PICTURES
        val file = File(Environment.getExternalStorageDirectory(), folder + "/" + values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        file.parentFile!!.mkdirs()
        file.createNewFile()
        files.add(file)
        return ContentUris.withAppendedId(uri, files.size.toLong())
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode))

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/**
 * A test on the phone. When it ends, its pages' last requests end while its application is still there: their
 * headers read the application's package, which is gone once Robolectric has torn it down.
 */
abstract class PhoneTest {
    @org.junit.After
    fun lastRequests() {
        val client = app.net.request.ApiClient.retrofit.callFactory() as okhttp3.OkHttpClient
        Phone.until("the last requests") { client.dispatcher.runningCallsCount() == 0 }
    }
}
