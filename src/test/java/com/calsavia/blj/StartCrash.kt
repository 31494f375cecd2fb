package com.calsavia.blj

import android.view.View
import app.core.CrashRunnable
import app.crashreport.CrashReporter
import app.home.DeveloperClickListener
import com.calsavia.blj.main.BljMainActivity
import java.util.Properties
import javax.mail.Session
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart
import javax.net.ssl.SSLContext

/**
 * The crash report in the start command: the mail server setting points at a local SMTP server ([LocalSmtp]), the
 * developer page's 闪退测试 crashes, and the installed handler's work (the log file, then the mail) runs on a thread
 * of its own as the handler starts it. The handler then ends the process, which would end this run: that part is
 * left to CrashReportTest, which crashes a JVM of its own.
 */
internal object StartCrash {
    fun run(main: BljMainActivity) {
        LocalSmtp().use { smtp ->
            val trusted = SSLContext.getDefault()
            SSLContext.setDefault(smtp.ssl) // the phone trusts the local server's certificate
            CrashReporter.mailHost = "localhost"
            CrashReporter.mailPort = smtp.port
            DeveloperClickListener.DEVELOPER.onClick(main.findViewById(android.R.id.content)) // the settings' 其他 row
            Phone.idle(0)
            val develop = Phone.next(main)
            val crash = runCatching { develop.findViewById<View>(R.id.btnCrash).performClick() }.exceptionOrNull()!!
            val handler = Thread.getDefaultUncaughtExceptionHandler() as CrashReporter
            println("crash on ${develop.javaClass.simpleName}: $crash; the installed handler: $handler")
            Thread(CrashRunnable(handler, crash, 19)).apply { start(); join() }
            SSLContext.setDefault(trusted)
            val mail = MimeMessage(Session.getInstance(Properties()), smtp.mails.single().inputStream())
            println("mail \"${mail.subject}\" to ${mail.allRecipients.joinToString { (it as InternetAddress).toUnicodeString() }}")
            val parts = mail.content as MimeMultipart
            (parts.getBodyPart(0).content as String).split("<br>").forEach { println("   $it") }
            val log = parts.getBodyPart(1).inputStream.reader().readLines()
            println("attached ${parts.getBodyPart(1).fileName}: ${log.first()} ... ${log.filter { it.startsWith("Caused by") }}")
            develop.finish()
            Phone.settle()
        }
    }
}
