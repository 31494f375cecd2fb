/*
 * Reports the owner's start and stop to the server through updateLastTime, but only while a saved
 * token exists. Each event launches an IO coroutine in the owner's lifecycleScope, builds the
 * request flow with apiFlow and the matching flag lambda, then hands the results to the matching
 * collector. Events other than start and stop are ignored.
 */
package com.calsavia.blj

import kotlinx.coroutines.flow.flowOn
import androidx.lifecycle.lifecycleScope
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.context.AppContextHolder
import app.net.request.apiFlow
import app.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**全局生命周期监听者*/
class ApplicationObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                LogUtil.d("ApplicationObserver", "ON_START前台")
                // If there is no stored token, the default "" is returned and no request is made;
                // the cast throws if the preference holds something other than a String.
                if (!TextUtils.isEmpty(AppContextHolder.getPreference("token_file", AppContextHolder.inst, "token", "") as String))
                    // lifecycleScope cancels this request if the owner is destroyed before it
                    // finishes.
                    source.lifecycleScope.launch(Dispatchers.IO) {
                        apiFlow(OnStartFlagLambda).flowOn(Dispatchers.IO)
                            .collect(OnStartCollector)
                    }
            }
            Lifecycle.Event.ON_STOP -> {
                LogUtil.d("ApplicationObserver", "ON_STOP后台")
                if (!TextUtils.isEmpty(AppContextHolder.getPreference("token_file", AppContextHolder.inst, "token", "") as String))
                    source.lifecycleScope.launch(Dispatchers.IO) {
                        apiFlow(OnStopFlagLambda).flowOn(Dispatchers.IO)
                            .collect(OnStopCollector)
                    }
            }
            else -> {}
        }
    }

}
