/*
 * Waits until the stored user-agreement flag is true, then initialises push, WeChat, bitmap and
 * web-cache helpers, installs the crash reporter as default uncaught exception handler, and
 * cancels the calling scope. Because it polls every 100 ms, it stays suspended for as long as the
 * flag remains false.
 */
package app.lib

import app.util.LogUtil
import android.app.Application
import android.os.Looper
import app.context.AppContextHolder
import app.crashreport.CrashReporter
import app.res.AppConfig
import app.util.BitmapUtil
import app.wechat.wxApi
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import webview.cache.H5CacheStore
import webview.cache.PreloadIdleHandler

/**
 * 等待用户同意协议后初始化第三方sdk
 */
internal suspend fun CoroutineScope.initAppLib(application: Application) {

    // delay suspends instead of blocking the thread between checks, and it is cancellable, so
    // cancelling the scope ends the wait.
    while (true) {
        if (AppContextHolder.getPreference("user_agreement_file", AppContextHolder.inst, "user_agreement", false) as Boolean) {
            break
        } else {
            delay(100)
        }
    }
    LogUtil.d("StartupLibInitializer", "ST--->初始化第三方sdk框架")
    // 初始化阿里云推送: MyMessageReceiver and the user's alias (UserSession) need the registered service
    PushServiceFactory.init(application)
    // Registration results are only logged; a failure does not stop the remaining setup.
    PushServiceFactory.getCloudPushService().register(application, object : CommonCallback {
        override fun onSuccess(response: String?) = LogUtil.d("ST--->阿里云推送注册成功", response)
        override fun onFailed(errorCode: String?, errorMessage: String?) = LogUtil.d("ST--->阿里云推送注册失败", errorMessage)
    })
    wxApi = WXAPIFactory.createWXAPI(application,"YOUR_WECHAT_APP_ID" , true)
    // 注册AppID
    if (AppConfig.debugEnabled) {
        wxApi?.registerApp("YOUR_WECHAT_DEBUG_APP_ID")
    } else {
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
    }
    BitmapUtil.init(application)
    H5CacheStore.scanCacheFiles()
    val idleHandler=PreloadIdleHandler
    //初始化Web缓存全局上下文
    AppContextHolder.inst = application
    // Looper.myQueue() is the queue of the thread running this coroutine, so this needs a Looper
    // thread, and the handler runs when that queue goes idle.
    Looper.myQueue().addIdleHandler(idleHandler)
    AppContextHolder.inst = application
    val crashReporter = CrashReporter.instance
    crashReporter.context = application.applicationContext
    Thread.getDefaultUncaughtExceptionHandler()
    // From here on, uncaught exceptions on any thread go to the crash reporter, whose context is
    // set just above.
    Thread.setDefaultUncaughtExceptionHandler(crashReporter)
    // Cancels the receiver scope once setup is done, so any other work still running in that scope
    // is cancelled too.
    this.cancel()
}
