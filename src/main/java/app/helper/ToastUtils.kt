/*
 * Gathers unrelated helpers behind one open class that also acts as a Glide GIF encoder, an OkHttp
 * DNS resolver, a Coil bitmap pool and a network observer. The companion converts dimensions,
 * shows toasts on the main thread, wipes WebView storage and files, builds rounded drawables, runs
 * Room callables, parses hex digits and serializes results with Gson. Result builders all pass
 * through buildResult, which wraps data in a type/data/complete envelope. The companion
 * buildSuccessResult uses the shared reusableInstance. The bitmap-pool overrides keep nothing:
 * bitmaps are created fresh on request and recycled when returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.helper

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase

import app.context.AppContextHolder
import app.dimen.DimenUtil

import com.calsavia.model_core.model.LocationInfoBean

import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Callable

import kotlin.coroutines.Continuation

import coil.bitmap.BitmapPool
import coil.network.NetworkObserver
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import com.google.android.material.shape.MarkerEdgeTreatment
import com.google.android.material.shape.ShapePath
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.sync.Mutex
import okhttp3.Dns

import toast.ToastHolder

open class ToastUtils() : ResourceEncoder<GifDrawable>, Dns, BitmapPool, NetworkObserver {

    /**
     * Both arguments are ignored; this delegates to the no-argument constructor.
     */
    constructor(flag: Boolean, configuration: Configuration) : this()

    companion object {
        @JvmField
        var cachedList: ArrayList<Any?>? = null

        @JvmField
        var cachedWidth: Int = 0

        @JvmField
        var flagSet: Boolean = false

        @JvmField
        var sizeBuffer: IntArray? = null

        @JvmField
        var savedValue1: Int = -1

        @JvmField
        var savedValue2: Int = -1

        @JvmField
        var savedValue3: Int = -1

        @JvmField
        var instance: ToastUtils? = null

        @JvmField
        internal val unlockFailState: Symbol = Symbol("UNLOCK_FAIL")

        @JvmField
        internal val lockedState: Symbol = Symbol("LOCKED")

        @JvmField
        internal val unlockedState: Symbol = Symbol("UNLOCKED")

        // Index n holds the lowercase character for digit value n, so hexDigitValue maps any of
        // these characters back to its index.
        @JvmField
        val HEX_DIGITS: CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

        @JvmField
        val defaultInstance: ToastUtils = ToastUtils()

        @JvmField
        val reusableInstance: ToastUtils = ToastUtils()

        @JvmField
        internal val undefinedState: Symbol = Symbol("UNDEFINED")

        @JvmField
        internal val reusableClaimedState: Symbol = Symbol("REUSABLE_CLAIMED")

        private const val TAG = "GifEncoder"

        @JvmStatic
        fun dp2px(value: Int): Int {
            val dp = value.toFloat()
            // The converted value is truncated toward zero by toInt, so a result of 2.75 becomes
            // 2.
            return DimenUtil.applyDimension(AppContextHolder.inst, 1, dp).toInt()
        }

        @JvmStatic
        fun dp2pxF(value: Int): Float {
            val dp = value.toFloat()
            return DimenUtil.applyDimension(AppContextHolder.inst, 1, dp)
        }

        @JvmStatic
        fun showToast(sequence: CharSequence?) {
            // A null sequence does nothing, and the previous toast stays visible.
            if (sequence != null) {
                // The previous toast is cancelled on the calling thread before the new one is
                // built. ToastHolder.toast then holds only the latest toast, so the next call can
                // cancel it.
                ToastHolder.toast?.cancel()
                val show: () -> Unit = {
                    val toast = Toast.makeText(AppContextHolder.inst, sequence, Toast.LENGTH_SHORT)
                    ToastHolder.toast = toast
                    toast.show()
                }
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    show()
                } else {
                    // Toasts are created on the main looper. Calls from other threads are posted
                    // there, so the toast appears after this method returns.
                    Handler(Looper.getMainLooper()).post { show() }
                }
            }
        }

        // Runs the action and attaches the original cause to any exception it throws.
        @JvmStatic
        suspend fun <T> invokeSafely(
            collector: FlowCollector<T>,
            action: suspend (FlowCollector<T>, Throwable?) -> Unit,
            cause: Throwable?,
        ) {
            try {
                action(collector, cause)
            } catch (e: Throwable) {
                // The identity check is needed because Throwable.addSuppressed throws
                // IllegalArgumentException when given the exception itself.
                if (cause != null && cause !== e) {
                    e.addSuppressed(cause)
                }
                throw e
            }
        }

        @JvmStatic
        fun clearWebViewData(context: Context) {
            try {
                // The steps run in order inside one try block. An exception from any step is
                // printed and the remaining steps are skipped.
                WebStorage.getInstance().deleteAllData()
                val instance = CookieManager.getInstance()
                // Cookie removal is asynchronous and the empty callbacks ignore the outcome; flush
                // then persists the cookie store.
                instance.removeAllCookies { }
                instance.removeSessionCookies { }
                instance.flush()
                val webView = WebView(context)
                webView.clearCache(true)
                webView.destroy()
                // Passing the current time as the cutoff makes every entry last modified before
                // this call eligible for deletion under the app_webview directory beside the cache
                // directory.
                deleteOlderThan(File(context.cacheDir.parent + "/app_webview"), System.currentTimeMillis())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Recursively deletes entries modified before the given time and returns how many were deleted.
        @JvmStatic
        fun deleteOlderThan(file: File, time: Long): Int {
            var deleted = 0
            if (file.isDirectory) {
                try {
                    // If listing returns null, the non-null assertion throws. The catch prints the
                    // exception and the count so far is returned.
                    val files = file.listFiles()!!
                    for (child in files) {
                        if (child.isDirectory) {
                            // Children are emptied before the directory itself is tried.
                            // File.delete removes a directory only when it is empty, so a
                            // directory with a surviving child stays and is not counted.
                            deleted += deleteOlderThan(child, time)
                        }
                        if (child.lastModified() < time && child.delete()) {
                            deleted++
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The root passed in is never deleted itself, and a non-directory input returns 0.
            return deleted
        }

        @JvmStatic
        fun createDrawable(radius: Float, strokeColor: String, solidColor: String, strokeWidth: Int): Drawable {
            val drawable = GradientDrawable()
            drawable.cornerRadius = radius
            try {
                // An empty stroke color skips the stroke. If the stroke color fails to parse, the
                // fill is skipped too, because the stroke is set first.
                if (strokeColor.length > 0) {
                    drawable.setStroke(strokeWidth, Color.parseColor(strokeColor))
                }
                // For example, radius 8f with an empty stroke and "#ff0000" gives a red fill with
                // 8-pixel corners and no stroke; an empty solid color falls back to white.
                drawable.setColor(if (solidColor.length > 0) Color.parseColor(solidColor) else Color.parseColor("#ffffff"))
            } catch (e: Exception) {
                // An unparsable color leaves the drawable as configured so far.
            }
            return drawable
        }

        @JvmStatic
        suspend fun <R> execute(db: RoomDatabase, callable: Callable<R>): R {
            // The callable runs inline only when the database is open and in a transaction.
            // Otherwise it runs on the query dispatcher.
            return if (db.isOpen && db.inTransaction()) {
                callable.call()
            } else {
                withContext(db.queryExecutor.asCoroutineDispatcher()) { callable.call() }
            }
        }

        @JvmStatic
        fun buildSuccessResult(map: Map<*, *>?, typeName: String): String {
            val utils = reusableInstance
            // The result is a JSON object whose type is typeName, whose data is the map, and whose
            // complete.status is success.
            return utils.buildResult(typeName, map, "success")
        }

        // A dispatched continuation is resumed through its dispatcher (or inline when the
        // dispatcher allows it), checking cancellation first; any other continuation is resumed
        // directly.
        @JvmStatic
        fun <T> resumeCancellableWith(
            continuation: Continuation<T>,
            result: Result<T>,
            onCancellation: ((Throwable) -> Unit)?,
        ) {
            continuation.resumeCancellableWith(result, onCancellation)
        }

        @JvmStatic
        fun createLock(): Mutex {
            return Mutex(false)
        }

        @JvmStatic
        fun hexDigitValue(c: Char): Int {
            // For example, 'B' gives 11 - 10 + 'B' - 'A' = 11, and 'g' throws.
            return when (c) {
                in '0'..'9' -> c - '0'
                in 'a'..'f' -> c - 'a' + 10
                in 'A'..'F' -> c - 'A' + 10
                else -> throw IllegalArgumentException("Unexpected hex digit: $c")
            }
        }
    }

    fun updatePadding(card: CardView) {
        // Setting the content padding again makes CardView recompute its shadow padding: zero
        // without compat padding, otherwise the shadow size from radius and elevation, rounded up.
        card.setContentPadding(
            card.contentPaddingLeft, card.contentPaddingTop,
            card.contentPaddingRight, card.contentPaddingBottom
        )
    }

    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        // Hardware configs are rejected with IllegalArgumentException. Method get
        // shares this check.
        require(!(Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE)) { "Cannot create a mutable hardware bitmap." }
        return Bitmap.createBitmap(width, height, config)
    }

    override fun lookup(hostname: String): List<InetAddress> {
        try {
            // An UnknownHostException thrown by getAllByName propagates unchanged. Only a
            // NullPointerException is rewrapped below.
            return InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            val unknownHost = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            // The original NullPointerException is kept as the cause, so callers see an
            // UnknownHostException with a traceable origin.
            unknownHost.initCause(e)
            throw unknownHost
        }
    }

    override fun encode(data: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val drawable = data.get()
        return try {
            // The raw GIF bytes are written as they are. A read-only view gets its own position,
            // so the drawable's buffer position is left untouched. This matches the SOURCE
            // strategy returned by getEncodeStrategy.
            ByteBufferUtil.toFile(drawable.buffer.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            // Failures are logged only when the tag is loggable at WARN; false is returned either
            // way.
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    fun getCardBackground(card: CardView): Drawable {
        return card.background
    }

    fun buildLocationResult(bean: LocationInfoBean): String {
        // Values are taken from the bean as they are, and the map is passed as the data of a
        // chooseLocation result.
        val data = mapOf(
            "name" to bean.name,
            "address" to bean.address,
            "latitude" to bean.latitude,
            "longitude" to bean.longitude,
        )
        return buildResult("chooseLocation", data, "success")
    }

    fun getRadius(card: CardView): Float {
        return card.radius
    }

    fun getElevation(card: CardView): Float {
        return card.cardElevation
    }

    fun buildResult(type: String, data: Any?, status: String): String {
        val result = mapOf(
            "type" to type,
            "data" to data,
            "complete" to mapOf("status" to status),
        )
        // A new Gson instance serializes the nested maps into a JSON object with keys type, data
        // and complete.
        return com.google.gson.Gson().toJson(result)
    }

    fun setRadius(card: CardView, f: Float) {
        // CardView updates and invalidates its background only when radius, compat padding or
        // corner-overlap setting changed, and recomputes the padding.
        card.radius = f
    }

    override fun trimMemory(level: Int) {}

    override fun put(bitmap: Bitmap) {
        // Returned bitmaps are recycled immediately instead of kept, so the pool never holds
        // memory and trimMemory and clear have nothing to release.
        bitmap.recycle()
    }

    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        // Every request allocates a new bitmap through getDirty, including its hardware-config
        // check.
        return getDirty(width, height, config)
    }

    /**
     * Both OrNull variants report no pooled bitmap, since nothing is stored.
     */
    override fun getOrNull(width: Int, height: Int, config: Bitmap.Config): Bitmap? = null

    override fun getDirtyOrNull(width: Int, height: Int, config: Bitmap.Config): Bitmap? = null

    override fun clear() {}

    override val isOnline: Boolean
        get() {
            // The network is reported as available regardless of the real connection state.
            return true
        }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    fun isFallback(): Boolean {
        return this is MarkerEdgeTreatment
    }

    fun applyShadow(
        length: Float,
        center: Float,
        interpolation: Float,
        shapePath: ShapePath,
    ) {
        // Only a straight line to (length, 0) is added; center and interpolation do not affect the
        // path.
        shapePath.lineTo(length, 0.0f)
    }

    override fun shutdown() {
        // 默认实现为空
    }

    fun buildInnerPageResult(): String {
        // Builds an innerPage result with status success, using the same envelope as the other
        // builders.
        return buildResult("innerPage", "", "success")
    }
}
