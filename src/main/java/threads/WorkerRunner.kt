package threads

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main (UI) thread.
 */
object WorkerRunner {
    private val handler = Handler(Looper.getMainLooper())

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }
}
