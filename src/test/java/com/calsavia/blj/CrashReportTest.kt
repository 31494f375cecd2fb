/*
 * Runs a crash end to end across two JVMs. The outer test starts LocalSmtp, then launches a second
 * JVM that runs the nested Robolectric test Crash through JUnitCore, waits for that JVM to exit
 * and parses the one mail the server received. The child JVM gets the server's port and trust
 * store only through system properties, so the server must be running before the process is built.
 * The server must stay open until the mail has been read. In the child, the app's crash handler
 * sends the report and ends that JVM, which is why the crash cannot run inside the outer test's
 * JVM.
 */
package com.calsavia.blj

import android.view.View
import app.crashreport.CrashReporter
import com.calsavia.blj.main.BljMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.subethamail.smtp.auth.EasyAuthenticationHandlerFactory
import org.subethamail.smtp.auth.LoginFailedException
import org.subethamail.smtp.server.SMTPServer
import java.io.Closeable
import java.io.File
import java.lang.management.ManagementFactory
import java.net.InetAddress
import java.security.KeyStore
import java.util.Properties
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import javax.mail.Session
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * The crash report: a crash in the app, caught by the handler the app installs, mails its report to a local SMTP
 * server. The handler ends the process, so the phone of the crash runs in a JVM of its own ([Crash]).
 */
class CrashReportTest {

    @Test
    fun crashOnTheDeveloperPageMailsTheReportAndEndsTheProcess() {
        // `use` stops the server and deletes its keystore even when an assertion fails, and only
        // after the child JVM is gone.
        LocalSmtp().use { smtp ->
            val log = File("target/crash-report-jvm.log")
            // The child reuses this JVM's java binary, JVM arguments and class path, so it loads
            // the same classes. The trust store properties let its TLS accept the localhost
            // certificate that LocalSmtp generates, and Crash reads smtp.port back.
            val jvm = ProcessBuilder(listOf(File(System.getProperty("java.home"), "bin/java").path) +
                ManagementFactory.getRuntimeMXBean().inputArguments + listOf(
                "-Dmaven.repo.local=" + System.getProperty("maven.repo.local"), "-Dsmtp.port=" + smtp.port,
                "-Djavax.net.ssl.trustStore=" + smtp.keystore, "-Djavax.net.ssl.trustStorePassword=" + smtp.password,
                "-cp", System.getProperty("java.class.path"), JUnitCore::class.java.name, Crash::class.java.name))
                .redirectErrorStream(true).redirectOutput(log).start()
            // waitFor returns false on timeout, so a child that never ends fails here instead of
            // hanging the build; its console output stays in the log file.
            assertTrue("the crashed JVM still runs (its output: $log)", jvm.waitFor(5, TimeUnit.MINUTES))
            assertEquals("the exit code the handler ends the process with (the JVM's output: $log)", 1, jvm.exitValue())
            // single() fails when no mail or more than one mail arrived, so a report sent twice is
            // also an error.
            val mail = MimeMessage(Session.getInstance(Properties()), smtp.mails.single().inputStream())
            assertEquals("not a debuggable build: the release list", 4, mail.allRecipients.size)
            val parts = mail.content as MimeMultipart
            val body = parts.getBodyPart(0).content as String
            for (field in listOf("包名 : com.calsavia.blj", "版本号: ", "手机型号: ", "网络: ", "用户电话: 13800138000<br>",
                "闪退的最接近的页面: DevelopActivity<br>")) assertTrue(body, body.contains(field))
            // Part 1 is the attachment; read as text, it must carry the message of the exception
            // thrown by the crash button.
            assertTrue(parts.getBodyPart(1).inputStream.reader().readText().contains("Exception: 闪退测试"))
        }
    }

    /** The phone of the crash: logs in, opens the developer page from the settings and taps 闪退测试. */
    @RunWith(RobolectricTestRunner::class)
    class Crash {
        @Test
        fun crash() {
            // The reporter is pointed at the local server before the app boots; Integer.getInteger
            // yields null when smtp.port is absent, which happens only when Crash runs outside the
            // outer test.
            CrashReporter.mailHost = "localhost"
            CrashReporter.mailPort = Integer.getInteger("smtp.port")
            val server = Phone.boot()
            Phone.prefs("user_agreement_file").edit().putBoolean("user_agreement", true).commit()
            val main = Phone.home(server, "13800138000").get() as BljMainActivity
            // The tab bar fills asynchronously, so child 2 is clicked only after all three tabs
            // exist.
            Phone.until("the tab bar") { main.tabAdapter.itemCount == 3 }
            main.binding.menuRecycler.getChildAt(2).performClick() // 我的
            Phone.until("the settings entry") { main.findViewById<View>(R.id.cvSetting)?.isShown == true }
            main.findViewById<View>(R.id.cvSetting).performClick()
            val settings = Phone.next(main)
            settings.findViewById<View>(R.id.layoutOther).performClick()
            // Drains the main looper so the start of the developer page is recorded before next()
            // looks for it.
            Phone.idle(0)
            val develop = Phone.next(settings)
            // Under Robolectric the click runs on the test thread, so its exception lands in this
            // catch rather than in a looper. Passing it to the default handler reproduces what
            // happens to an uncaught exception on the main thread.
            try {
                develop.findViewById<View>(R.id.btnCrash).performClick() // 闪退测试
            } catch (e: Exception) { // the main thread hands what it doesn't catch to the default handler
                Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), e)
            }
        }
    }
}

/**
 * A local SMTP server (SubEthaSMTP on 127.0.0.1, a free port) which, like the app's mail server, requires STARTTLS
 * (its certificate, made here, is for localhost) and a login, and takes the app's. It keeps each mail it receives.
 */
internal class LocalSmtp : Closeable {
    /**
     * Shared by keytool, the KeyStore load and the KeyManagerFactory; all three must agree.
     */
    val password = "changeit"
    /**
     * createTempFile only reserves a unique name; the file is removed so that keytool can create a
     * fresh PKCS12 store at that path.
     */
    val keystore: File = File.createTempFile("smtp", ".p12").also { it.delete() }
    /**
     * Filled by the server's handler threads and read by the test thread, hence a copy-on-write
     * list.
     */
    val mails = CopyOnWriteArrayList<ByteArray>()
    val ssl: SSLContext = SSLContext.getInstance("TLS")
    private val server: SMTPServer

    init {
        // keytool makes a two-day RSA key pair for localhost; check aborts construction if keytool
        // exits with a nonzero code.
        check(ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "smtp",
            "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost", "-validity", "2",
            "-storetype", "PKCS12", "-keystore", keystore.path, "-storepass", password).start().waitFor() == 0)
        val keys = KeyStore.getInstance("PKCS12").apply { keystore.inputStream().use { load(it, password.toCharArray()) } }
        // The same self-signed key serves as both key material and trust anchor.
        ssl.init(KeyManagerFactory.getInstance("SunX509").apply { init(keys, password.toCharArray()) }.keyManagers,
            TrustManagerFactory.getInstance("PKIX").apply { init(keys) }.trustManagers, null)
        // Port 0 lets the OS pick a free port, read later through portAllocated. requireTLS and
        // requireAuth reject clients that skip STARTTLS or login, and the handler throws
        // LoginFailedException for any other user name or password.
        server = SMTPServer.port(0).bindAddress(InetAddress.getLoopbackAddress()).hostName("localhost")
            .enableTLS().requireTLS().startTlsSocketFactory(ssl)
            .authenticationHandlerFactory(EasyAuthenticationHandlerFactory { user, pass, _ ->
                if (user != "crash.sender@mail.example" || pass != "YOUR_SMTP_AUTH_CODE") throw LoginFailedException()
            }).requireAuth()
            .messageHandler { _, _, _, data -> mails.add(data) }.build()
        server.start()
    }

    /**
     * Only meaningful after start, which init has already called.
     */
    val port: Int get() = server.portAllocated

    override fun close() {
        server.stop()
        // Deletes the generated key file so no key store outlives the run.
        keystore.delete()
    }
}
