/*
 * Sets up process-wide settings at startup through androidx.startup. It picks the server base URL
 * and WeChat original ID from the debug flag and the build's debuggable flag, and fills the map
 * from each service URL to its H5 URL. It then stores the context, hooks activity and process
 * lifecycle tracking, merges module routes into the navigator and sets toast resources.
 * isDebuggable reads the context held in AppContextHolder.
 */
package com.calsavia.blj.initializer

import app.util.LogUtil
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE
import android.text.TextUtils
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.startup.Initializer
import app.activity.ActivityStackTracker
import app.environment.AppEnvironmentSetupCoroutine
import app.res.AppConfig
import app.route.ModuleRegistry
import basic.BasicModuleRegistry
import com.calsavia.blj.ApplicationObserver
import config.ServerConfig
import extra.ExtraModuleRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import route.RouteNavigator
import app.toast.ToastUtils
import app.context.AppContextHolder

/**
 * App环境和一些框架设置初始化器
 */
class AppEnvironmentInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        LogUtil.d("ST--->初始化App环境和所需", "AppEnvironmentInitializer")

        /** 系统的环境配置设置 **/
        AppConfig.debugEnabled = !(TextUtils.equals(
            "product", "product"
        ))
        // Debuggable builds always pick the dev URL. Otherwise the test URL is picked only when
        // debugEnabled is true, and prod in all other cases; for example, debugEnabled true on a
        // non-debuggable build gives testServiceUrl.
        ServerConfig.baseUrl = when {
            // 测试环境
            AppConfig.debugEnabled && !isDebuggable() -> AppConfig.testServiceUrl
            // 开发环境
            isDebuggable() -> AppConfig.devServiceUrl
            // 正式环境
            else -> AppConfig.prodServiceUrl
        }
        ServerConfig.wxOriginalId = when {
            // 测试环境
            AppConfig.debugEnabled -> "WX_ORIGINAL_ID_TEST"
            // 正式环境
            else -> "WX_ORIGINAL_ID"
        }
        // 映射不同环境对应的H5地址
        AppConfig.envOverrides[AppConfig.uatServiceUrl] = AppConfig.uatH5Url
        AppConfig.envOverrides[AppConfig.prodServiceUrl] = AppConfig.prodH5Url
        AppConfig.envOverrides[AppConfig.devServiceUrl] = AppConfig.devH5Url
        AppConfig.envOverrides[AppConfig.testServiceUrl] = AppConfig.testH5Url
        if (AppConfig.debugEnabled) {
            // The setup coroutine is launched and not awaited, so it runs on the IO pool while
            // create goes on with the rest of the setup.
            ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
                AppEnvironmentSetupCoroutine(context)()
            }
        }
        AppContextHolder.inst = context

        (context as Application).registerActivityLifecycleCallbacks(ActivityStackTracker)

        /** 工程启动等初始化设置 **/
        // 注册路由事件
        listOf(
            BasicModuleRegistry.modules, ExtraModuleRegistry.modules, ModuleRegistry.modules
        ).forEach { repository ->
            repository.entries.forEach {
                // Registries are merged in list order into one map, so a name found in more than
                // one registry keeps the type from the later registry, with ModuleRegistry last.
                RouteNavigator.routes[it.name] = it.type
            }
        }
        // 注册生命周期监听
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationObserver())

        // 弹窗资源
        ToastUtils.failIconRes = 2131427486
        ToastUtils.successIconRes = 2131427487
        ToastUtils.waitIconRes = 2131427488
        ToastUtils.animRes = intArrayOf(2131231082, 2131231471)
    }

    /**
     * Lists no prerequisite initializers, so androidx.startup can run this before anything that
     * declares it as a dependency.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = ArrayList()

    /**
     * 是否开发版本
     */
    private fun isDebuggable(): Boolean {
        // Any exception while reading applicationInfo yields false, which sends the URL choice to
        // the test or prod branch.
        try {
            val info = AppContextHolder.inst.applicationInfo
            return info.flags and FLAG_DEBUGGABLE != 0
        } catch (e: Exception) {
            return false
        }
    }
}
