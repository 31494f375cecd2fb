/*
 * Holds a lifecycle observer that unregisters itself once its owner is destroyed, posting the
 * removal through a shared main-thread Handler instead of doing it inside the lifecycle callback.
 */
package com.calsavia.blj.commom.ext

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class LifecycleViewBindingProperty {

    /**
     * 生命周期观测者类，在ON_DESTROY时通过主线程Handler延后处理。
     */
    class ClearOnDestroyLifecycleObserver : LifecycleObserver {

        companion object {
            private val mainHandler = Handler(Looper.getMainLooper())
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(owner: LifecycleOwner) {
            // Posting runs the removal on a later main-looper turn, after this ON_DESTROY dispatch
            // has returned.
            mainHandler.post { owner.lifecycle.removeObserver(this) }
        }
    }
}
