package app.helper

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.Toast

import androidx.cardview.widget.CardView

import app.AppContextHolder

import com.calsavia.model_core.model.LocationInfoBean

import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Callable

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext

import app.helper.f_2
import app.helper.m_2

import toast.ToastHolder

open class ToastUtils() : l4.k_2<Any?>, be.q_2, g3.b_2, y2.a_2 {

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
        val unlockFailState: xd.r_2 = xd.r_2("UNLOCK_FAIL")

        @JvmField
        val lockedState: xd.r_2 = xd.r_2("LOCKED")

        @JvmField
        val unlockedState: xd.r_2 = xd.r_2("UNLOCKED")

        @JvmField
        val lockedHolder: ae.a_2 = ae.a_2(lockedState)

        @JvmField
        val unlockedHolder: ae.a_2 = ae.a_2(unlockedState)

        @JvmField
        val HEX_DIGITS: CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

        @JvmField
        val defaultInstance: ToastUtils = ToastUtils()

        @JvmField
        val reusableInstance: ToastUtils = ToastUtils()

        @JvmField
        val undefinedState: xd.r_2 = xd.r_2("UNDEFINED")

        @JvmField
        val reusableClaimedState: xd.r_2 = xd.r_2("REUSABLE_CLAIMED")

        private const val TAG = "GifEncoder"

        @JvmStatic
        fun dp2px(value: Int): Int {
            // toInt truncates, so a converted 2.6 becomes 2.
            val dp = value.toFloat()
            return a3.b_2.d(AppContextHolder.inst, 1, dp).toInt()
        }

        @JvmStatic
        fun dp2pxF(value: Int): Float {
            val dp = value.toFloat()
            return a3.b_2.d(AppContextHolder.inst, 1, dp)
        }

        @JvmStatic
        fun showToast(sequence: CharSequence?) {
            if (sequence != null) {
                // Cancels the previous toast so messages replace each other instead of queueing. A
                // null sequence does nothing.
                ToastHolder.toast?.cancel()
                val show: () -> Unit = {
                    val toast = Toast.makeText(AppContextHolder.inst, sequence, Toast.LENGTH_SHORT)
                    ToastHolder.toast = toast
                    toast.show()
                }
                // Toast.makeText needs a Looper thread, so calls from other threads are posted to
                // the main looper.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    show()
                } else {
                    Handler(Looper.getMainLooper()).post { show() }
                }
            }
        }

        // Runs the action and attaches the original cause to any exception it throws.
        @JvmStatic
        suspend fun <T> invokeSafely(
            collector: vd.i_2<T>,
            action: suspend (vd.i_2<T>, Throwable?) -> Unit,
            cause: Throwable?,
        ) {
            try {
                action(collector, cause)
            } catch (e: Throwable) {
                // Throwable.addSuppressed throws IllegalArgumentException when given the exception
                // itself, so the identity check is required.
                if (cause != null && cause !== e) {
                    e.addSuppressed(cause)
                }
                throw e
            }
        }

        @JvmStatic
        fun clearWebViewData(context: Context) {
            try {
                WebStorage.getInstance().deleteAllData()
                val instance = CookieManager.getInstance()
                instance.removeAllCookies { }
                instance.removeSessionCookies { }
                instance.flush()
                WebView(context).clearCache(true)
                // Passing the current time deletes every entry modified before now. Any exception
                // thrown earlier skips this and the remaining steps.
                deleteOlderThan(File(context.cacheDir.parent + "/app_webview"), System.currentTimeMillis())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Recursively deletes entries modified before the given time and returns how many were deleted.
        @JvmStatic
        fun deleteOlderThan(file: File, time: Long): Int {
            // Child directories are recursed first, because File.delete fails on a non-empty
            // directory. The root passed in is never deleted itself. If listFiles returns null,
            // the resulting exception is caught and the count so far is returned.
            var deleted = 0
            if (file.isDirectory) {
                try {
                    val files = file.listFiles()!!
                    for (child in files) {
                        if (child.isDirectory) {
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
            return deleted
        }

        @JvmStatic
        fun createDrawable(radius: Float, strokeColor: String, solidColor: String, strokeWidth: Int): Drawable {
            val drawable = GradientDrawable()
            drawable.cornerRadius = radius
            try {
                // An empty stroke color means no stroke, and an empty solid color falls back to
                // white. If the stroke color fails to parse, the fill is never set.
                if (strokeColor.length > 0) {
                    drawable.setStroke(strokeWidth, Color.parseColor(strokeColor))
                }
                drawable.setColor(if (solidColor.length > 0) Color.parseColor(solidColor) else Color.parseColor("#ffffff"))
            } catch (e: Exception) {
                // An unparsable color leaves the drawable as configured so far.
            }
            return drawable
        }

        @JvmStatic
        suspend fun <R> execute(db: androidx.room.c_2, callable: Callable<R>): R {
            // The callable runs inline only when both db.l() and db.i() are true. Otherwise it
            // runs through sd.b0_2.z on the query dispatcher.
            return if (db.l() && db.i()) {
                callable.call()
            } else {
                coroutineContext[i2.m_2.g]
                sd.b0_2.z(AppContextHolder.getQueryDispatcher(db)) { callable.call() }
            }
        }

        @JvmStatic
        fun buildSuccessResult(map: Map<*, *>?, typeName: String): String {
            val utils = reusableInstance
            return utils.buildResult(typeName, map, "success")
        }

        // When dispatched.j.u0(context) is true, the state is stored in l, i is set to 1, and the
        // continuation is handed to dispatched.j.M. Otherwise it is queued on the event loop if
        // G0() is true. If not, it runs inline on this thread.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> resumeCancellableWith(
            continuation: Continuation<T>,
            result: Result<T>,
            onCancellation: ((Throwable) -> Unit)?,
        ) {
            if (continuation is xd.e_2<*>) {
                val dispatched = continuation as xd.e_2<T>
                val state = sd.b0_2.x(result, onCancellation)
                if (dispatched.j.u0(dispatched.context)) {
                    dispatched.l = state
                    dispatched.i = 1
                    dispatched.j.M(dispatched.context, dispatched)
                } else {
                    val eventLoop = sd.r1_2.a()
                    if (eventLoop.G0()) {
                        dispatched.l = state
                        dispatched.i = 1
                        eventLoop.E0(dispatched)
                    } else {
                        // Inline path: a job that is no longer active resumes with its
                        // cancellation cause, and onCancellation runs first when the state is
                        // sd.u_2. v0(true) is called on both the normal and the failure path.
                        eventLoop.F0(true)
                        try {
                            val job = dispatched.context[sd.z0_2.b_2.g]
                            val cancelled: Boolean
                            if (job != null && !job.c()) {
                                val cause = job.B()
                                if (state is sd.u_2) {
                                    state.b.invoke(cause)
                                }
                                dispatched.resumeWith(Result.failure(cause))
                                cancelled = true
                            } else {
                                cancelled = false
                            }
                            if (!cancelled) {
                                val delegate = dispatched.k
                                val countOrElement = dispatched.m
                                val context = delegate.context
                                val oldValue = xd.t_2.c(context, countOrElement)
                                val undispatched = if (oldValue !== xd.t_2.a_6) {
                                    sd.x_2.d(delegate, context, oldValue)
                                } else {
                                    null
                                }
                                try {
                                    dispatched.k.resumeWith(result)
                                } finally {
                                    // The context saved by xd.t_2.c is restored only when
                                    // undispatched is null or its A0() returns true.
                                    if (undispatched == null || undispatched.A0()) {
                                        xd.t_2.a(context, oldValue)
                                    }
                                }
                            }
                            // Drains queued tasks until I0() returns false before the loop is
                            // released.
                            while (eventLoop.I0()) {
                            }
                        } catch (e: Throwable) {
                            try {
                                dispatched.f(e, null)
                            } catch (e2: Throwable) {
                                eventLoop.v0(true)
                                throw e2
                            }
                        }
                        eventLoop.v0(true)
                    }
                }
            } else {
                continuation.resumeWith(result)
            }
        }

        @JvmStatic
        fun createLock(): ae.b_2 {
            return ae.c_2(false)
        }

        @JvmStatic
        fun hexDigitValue(c: Char): Int {
            // Accepts either case, e.g. 'b' gives 11 and 'F' gives 15.
            return when (c) {
                in '0'..'9' -> c - '0'
                in 'a'..'f' -> c - 'a' + 10
                in 'A'..'F' -> c - 'A' + 10
                else -> throw IllegalArgumentException("Unexpected hex digit: $c")
            }
        }
    }

    fun updatePadding(delegate: p0.a_2) {
        val cardDelegate = delegate as CardView.a
        // Without compat padding, all four paddings are reset to zero.
        if (!cardDelegate.`this$0`.useCompatPadding) {
            cardDelegate.b(0, 0, 0, 0)
            return
        }
        val radius = getRadius(delegate)
        val elevation = getElevation(delegate)
        // Rounds up, so a computed padding of 3.2 becomes 4 pixels.
        val horizontalPadding =
            Math.ceil(p0.c_2.a(radius, elevation, cardDelegate.a()).toDouble())
                .toInt()
        val verticalPadding =
            Math.ceil(p0.c_2.b(radius, elevation, cardDelegate.a()).toDouble())
                .toInt()
        cardDelegate.b(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    override fun d(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        // Configs for which m3.a_2.f is true are rejected with IllegalArgumentException. Method c
        // shares this check.
        require(!m3.a_2.f(config)) { "Cannot create a mutable hardware bitmap." }
        return Bitmap.createBitmap(width, height, config)
    }

    override fun e(hostname: String): List<InetAddress> {
        try {
            return InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            val unknownHost = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            unknownHost.initCause(e)
            throw unknownHost
        }
    }

    override fun i(data: Any?, file: File, options: l4.h_2): Boolean {
        val drawable = (data as n4.v_2<*>).get() as y4.c_2
        // An IOException yields false instead of propagating. It is logged only when WARN is
        // loggable for the tag.
        return try {
            h5.a_2.b(drawable.g.a.a.e().asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    fun getCardBackground(delegate: p0.a_2): p0.b_2 {
        return (delegate as CardView.a).a as p0.b_2
    }

    fun buildLocationResult(bean: LocationInfoBean): String {
        val data = mapOf(
            "name" to bean.name,
            "address" to bean.address,
            "latitude" to bean.latitude,
            "longitude" to bean.longitude,
        )
        return buildResult("chooseLocation", data, "success")
    }

    fun getRadius(delegate: p0.a_2): Float {
        return getCardBackground(delegate).e
    }

    fun getElevation(delegate: p0.a_2): Float {
        return getCardBackground(delegate).a
    }

    fun buildResult(type: String, data: Any?, status: String): String {
        // Produces the shape {"type": type, "data": data, "complete": {"status": status}}.
        val result = mapOf(
            "type" to type,
            "data" to data,
            "complete" to mapOf("status" to status),
        )
        return u.d_2.K1(result)
    }

    fun setRadius(delegate: p0.a_2, f: Float) {
        val cardBackground = getCardBackground(delegate)
        val cardDelegate = delegate as CardView.a
        val useCompatPadding = cardDelegate.`this$0`.useCompatPadding
        val preventCornerOverlap = cardDelegate.a()
        // The background is updated and invalidated only when radius, compat padding or
        // corner-overlap setting changed. Padding is recomputed every time.
        if (f != cardBackground.e ||
            cardBackground.f != useCompatPadding ||
            cardBackground.g != preventCornerOverlap
        ) {
            cardBackground.e = f
            cardBackground.f = useCompatPadding
            cardBackground.g = preventCornerOverlap
            cardBackground.c(null)
            cardBackground.invalidateSelf()
        }
        updatePadding(delegate)
    }

    override fun a(level: Int) {}

    override fun b(bitmap: Bitmap) {
        // After recycling, the bitmap must not be drawn or read again.
        bitmap.recycle()
    }

    override fun c(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return d(width, height, config)
    }

    override fun f(): Boolean {
        return true
    }

    override fun h(options: l4.h_2): l4.c_2 {
        return l4.c_2.SOURCE
    }

    fun isFallback(): Boolean {
        // True only for instances of f_2.
        return this is f_2
    }

    fun applyShadow(
        length: Float,
        center: Float,
        interpolation: Float,
        shapePath: m_2,
    ) {
        shapePath.e(length, 0.0f)
    }

    override fun shutdown() {
        // 默认实现为空
    }

    fun buildInnerPageResult(): String {
        return buildResult("innerPage", "", "success")
    }
}
