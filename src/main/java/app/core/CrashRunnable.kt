package app.core

import app.crashreport.CrashReporter
import java.io.File
import java.io.PrintWriter

/**
 * Crash-report job run on its own thread by [CrashReporter.uncaughtException] (kind 19): writes
 * the throwable's stack trace to a log file in the cache directory and mails it with
 * [CrashReporter.sendCrashReport]. A failed send is only printed.
 */
class CrashRunnable(
    private val reporter: CrashReporter,
    private val ex: Throwable,
    private val kind: Int,
) : Runnable {

    override fun run() {
        try {
            val file = File(reporter.context.cacheDir, "crash_" + System.currentTimeMillis() + ".log")
            PrintWriter(file, "UTF-8").use { ex.printStackTrace(it) }
            reporter.sendCrashReport(file)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
