/*
 * Handles uncaught exceptions by starting a CrashRunnable on a new thread, waiting three seconds
 * and then killing the process. Separately, sendCrashReport builds and sends a crash report email
 * over SMTP. It gathers package, version, device, network, the user's phone field and the top
 * tracked page into an HTML part, attaches the given file as a second part, and picks the
 * recipient list by whether the installed package is debuggable. The lateinit context must be set
 * before sending, and the mail host and port are read on each send.
 */
package app.crashreport

import app.util.LogUtil
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Process

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.calsavia.blj.commom.base.BaseFragmentPageActivity

import java.io.File
import java.util.Date
import java.util.Properties

import javax.activation.CommandMap
import javax.activation.DataHandler
import javax.activation.FileDataSource
import javax.activation.MailcapCommandMap
import javax.mail.Message
import javax.mail.Session
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart
import javax.mail.internet.MimeUtility

import kotlin.system.exitProcess

import app.account.UserSession
import app.activity.ActivityStackTracker
import app.res.AppConfig
import app.context.AppContextHolder
import app.core.CrashRunnable
import app.ids.getAppVersionCode
import app.ids.getAppVersionName

class CrashReporter : Thread.UncaughtExceptionHandler {

    companion object {
        /**
         * Built on first access; the default lazy mode is synchronized, so concurrent first calls
         * get the same object.
         */
        val instance: CrashReporter by lazy { CrashReporter() }

        /** The mail server of the reports: a setting, which the start command and the tests point at a local one. */
        var mailHost = "smtp.163.com"
        /**
         * Port 25 is used with STARTTLS required, so sending fails if the server does not offer
         * STARTTLS on this port.
         */
        var mailPort = 25
    }

    /**
     * Must be assigned before sendCrashReport runs; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * 将应用、设备信息和崩溃日志文件通过邮件发送
     */
    @Throws(Exception::class)
    fun sendCrashReport(attachment: File) {
        // Session.getDefaultInstance keeps the session from its first call, so later changes to
        // mailHost or mailPort in the same process do not reach an existing default session.
        val props = Properties()
        props.setProperty("mail.transport.protocol", "smtp")
        props.setProperty("mail.smtp.host", mailHost)
        props.setProperty("mail.smtp.port", mailPort.toString())
        props.setProperty("mail.smtp.auth", "true")
        props.setProperty("mail.smtp.starttls.enable", "true")
        props.setProperty("mail.smtp.starttls.required", "true")
        props.setProperty("mail.smtp.ssl.checkserveridentity", "true")

        //1.获取session对象
        val ssreport = Session.getDefaultInstance(props)
        ssreport.debug = AppConfig.debugEnabled
        //2.收集应用与设备信息
        val appContext = context
        // The lines are joined with <br> because this text becomes the text/html body part below.
        val infoBuilder = StringBuilder().append("相关信息:").append("<br>").append("包名 : ")
            infoBuilder.append(Utils.getApp().packageName).append("<br>")
                .append("版本号: ").append(getAppVersionCode(appContext)).append("<br>")
                .append("版本名字: ").append(getAppVersionName(appContext)).append("<br>")
                .append("<br>")
                .append("设备信息:").append("<br>").append("手机厂商: ")
            infoBuilder.append(Build.BRAND).append("<br>").append("手机型号: ")
                .append(Build.MODEL).append("<br>").append("设备名: ")
                .append(Build.DEVICE).append("<br>").append("系统版本: ")
                .append(Build.VERSION.RELEASE).append("<br>").append("网络: ")
                .append(NetworkUtils.getNetworkType().name).append("<br>").append("用户电话: ")
                .append(UserSession.getLocalUserInfo()?.mobile).append("<br>").append("闪退的最接近的页面: ")

        // last() throws NoSuchElementException when no activity is tracked, and that propagates
        // out of this method. When get() yields null, the page name falls back to the placeholder.
        val currentActivity = ActivityStackTracker.activityRefs.last().get()
        val pageName = currentActivity?.javaClass?.simpleName ?: "未知主页"
        val reportContent = infoBuilder.append(
            if (currentActivity is BaseFragmentPageActivity) {
                // Fragment-page activities report both levels as Activity<--->Fragment, for
                // example MainActivity<--->HomeFragment.
                StringBuilder().append(pageName).append("<--->")
                    .append(currentActivity.currentFragmentName).toString()
            } else
                pageName
        ).append("<br>").toString()
        val recipients_debug = arrayOf(
            InternetAddress("crash.sender@mail.example", "开发者A", "UTF-8"),
            InternetAddress("developer.b@mail.example", "开发者B", "UTF-8"),
            InternetAddress(
                "developer.c@mail.example", "开发者C", "UTF-8"
            )
        )
        // The release list is the three debug recipients plus one more.
        val recipients_release = arrayOf(
            InternetAddress("crash.sender@mail.example", "开发者A", "UTF-8"),
            InternetAddress("developer.b@mail.example", "开发者B", "UTF-8"),
            InternetAddress(
                "developer.c@mail.example", "开发者C", "UTF-8"
            ),
            InternetAddress("manager@mail.example", "负责人", "UTF-8"),
        )
        val crashReport = MimeMessage(ssreport)
        crashReport.setFrom(InternetAddress("crash.sender@mail.example", "示例app内部监测", "UTF-8"))
        // 可调试（debuggable）安装包只发给开发人员
        val isDebuggable = try {
            (AppContextHolder.inst.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } catch (e: Exception) {
            // If the flags cannot be read, the package counts as non-debuggable and the wider
            // release list is used.
            false
        }
        if (isDebuggable) {
            crashReport.setRecipients(Message.RecipientType.TO, recipients_debug)
        } else {
            crashReport.setRecipients(Message.RecipientType.TO, recipients_release)
        }
        // The subject is the fixed prefix with Date().toString() appended, so each report carries
        // its send time in the default format.
        crashReport.setSubject(
            StringBuilder("示例appCrash引起的闪退").append(Date()).toString(), "UTF-8"
        )
        crashReport.setContent("这是一条测试邮件", "text/plain;charset=UTF-8")
        crashReport.sentDate = Date()
        //set附件
        val mm_report = MimeMultipart("mixed")
        // Registers content handlers with the activation framework's default map so DataHandler
        // can write text, multipart and message parts. The cast assumes the default map is a
        // MailcapCommandMap.
        CommandMap.setDefaultCommandMap((CommandMap.getDefaultCommandMap() as MailcapCommandMap).apply {
            addMailcap("text/html;; x-java-content-handler=com.sun.mail.handlers.text_html")
            addMailcap("text/xml;; x-java-content-handler=com.sun.mail.handlers.text_xml")
            addMailcap("text/plain;; x-java-content-handler=com.sun.mail.handlers.text_plain")
            addMailcap("multipart/*;; x-java-content-handler=com.sun.mail.handlers.multipart_mixed")
            addMailcap("message/rfc822;; x-java-content-handler=com.sun.mail.handlers.message_rfc822")
        })

        // The multipart becomes the message body now; the parts added afterwards go into this same
        // object before saveChanges.
        crashReport.setContent(mm_report)
        val bp1 = MimeBodyPart()
        bp1.setContent(reportContent, "text/html;charset=UTF-8")

        mm_report.addBodyPart(bp1)

        val bp2 = MimeBodyPart()
        // The file is only opened when the message is written, so a missing or unreadable
        // attachment fails during sending, not here.
        val fds = FileDataSource(attachment)
        val file = DataHandler(fds)
        bp2.dataHandler = file
        // Uses base64 encoded-word form for non-ASCII names; a plain ASCII name such as crash.log
        // is returned unchanged.
        bp2.fileName = MimeUtility.encodeText(file.name, "UTF-8", "B")

        mm_report.addBodyPart(bp2)

        // Updates the MIME headers, such as Content-Type, from the finished content before
        // sending.
        crashReport.saveChanges()
        //4.根据Session获取邮件传输对象
        val transport: Transport = ssreport.transport
        //5.设置发件人的账户名 密码
        transport.connect("crash.sender@mail.example", "YOUR_SMTP_AUTH_CODE")
        try {
            // allRecipients holds just the TO list set above, so the message goes to exactly the
            // chosen debug or release list.
            transport.sendMessage(crashReport, crashReport.allRecipients)
        } finally {
            // Closing in finally releases the connection even when sendMessage throws; the
            // exception still propagates to the caller.
            transport.close()
        }
    }

    /**
     * 当UncaughtException发生时会转入该函数来处理
     */
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        // The third argument is passed through to CrashRunnable unchanged; the report work runs
        // off the crashing thread.
        Thread(
            CrashRunnable(
                this, ex, 19
            )
        ).start()
        try {
            // Gives the thread started above up to three seconds before the process is ended;
            // there is no join, so unfinished work is cut off.
            Thread.sleep(3000)
        } catch (e: InterruptedException) {
            // An interruption only shortens the wait; the process is still killed.
            LogUtil.d("LogHelper", "error : " + e.message)
        }
        Process.killProcess(Process.myPid())
        // Runs only if killProcess has not already ended the process, and exits with status 1.
        exitProcess(1)
    }

}
