package app.context

import android.content.Context
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import app.res.AppConfig
import com.bumptech.glide.Glide

/**
 * Holds the application context (set at start-up by AppEnvironmentInitializer), reads/writes
 * SharedPreferences values (each value lives in the preferences file [file] under [key]), and
 * carries the app's small view and formatting helpers.
 */
object AppContextHolder {

    lateinit var inst: Context

    /** Reads [key] from the preferences file [file]; returns [default] when it is not stored. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getPreference(file: String, ctx: Context, key: String, default: T): T {
        val sp = ctx.getSharedPreferences(file, Context.MODE_PRIVATE)
        val value: Any? = when (default) {
            is String -> sp.getString(key, default)
            is Int -> sp.getInt(key, default)
            is Long -> sp.getLong(key, default)
            is Float -> sp.getFloat(key, default)
            is Boolean -> sp.getBoolean(key, default)
            else -> sp.getString(key, default?.toString())
        }
        return value as T
    }

    /** Writes [value] under [key] in the preferences file [file]. */
    @JvmStatic
    fun <T> putPreference(file: String, ctx: Context, key: String, value: T) {
        val editor = ctx.getSharedPreferences(file, Context.MODE_PRIVATE).edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value?.toString())
        }
        editor.apply()
    }

    /** Loads [url] into [view] with Glide, showing [placeholder] while loading and on failure. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Int) {
        Glide.with(view).load(url).placeholder(placeholder).into(view)
    }

    /** Full image URL for a path returned by the server: the image host plus the path. */
    @JvmStatic
    fun toImageUrl(path: String?): String {
        return AppConfig.imgBaseUrl + path
    }

    @JvmStatic
    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    /** [whenTrue]'s value when [condition] holds, otherwise [whenFalse]'s. */
    @JvmStatic
    fun <T> choose(condition: Boolean, whenTrue: () -> T, whenFalse: () -> T): T {
        return if (condition) whenTrue() else whenFalse()
    }

    /** A byte count as readable text, e.g. "1.5 MB". */
    @JvmStatic
    fun formatSize(size: Long): String {
        return Formatter.formatFileSize(inst, size)
    }

    /** Height in pixels of the status bar (the system "status_bar_height" dimension), 0 when unknown. */
    @JvmStatic
    fun statusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
