/*
 * Starts third-party library setup. Because of dependencies, androidx.startup runs
 * AppEnvironmentInitializer's create first. initAppLib is launched on the main dispatcher in the
 * process lifecycle scope, so create returns before it finishes.
 */
package com.calsavia.blj.initializer

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.startup.Initializer
import app.lib.initAppLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 将 App 环境设置和初始化三方库设置进行分开，在 AppEnvironmentInitializer 之后执行
 */
class StartupLibInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val application = context as Application
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.Main) {
            initAppLib(application)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        AppEnvironmentInitializer::class.java
    )
}
