/*
 * A Handler that watches its lifecycle owner and, on destroy, drops every pending callback and
 * message and detaches itself, so queued work does not run after the owner is gone.
 */
package com.calsavia.blj.commom.common.helper

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

open class LifecycleHandler constructor(private var lifecycleOwner: LifecycleOwner) : Handler(), LifecycleObserver {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        removeCallbacksAndMessages(null)
        lifecycleOwner.lifecycle.removeObserver(this)
    }

}
