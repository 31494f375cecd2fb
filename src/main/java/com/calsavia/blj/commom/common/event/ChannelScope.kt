/*
 * Provides a coroutine scope that runs on the main thread and, when built with a lifecycle owner
 * and an event, cancels itself as soon as that owner reports the chosen event.
 */
package com.calsavia.blj.commom.common.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class ChannelScope : CoroutineScope {

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings, and Main.immediate runs
     * launched work without redispatching when it is already on the main thread.
     */
    private val scopeContext: CoroutineContext = Dispatchers.Main.immediate +
            SupervisorJob()

    constructor()

    constructor(lifecycleOwner: LifecycleOwner, lifeEvent: Lifecycle.Event) : this() {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (lifeEvent == event) {
                    cancel()
                }
            }
        })
    }

    /**
     * 重写[coroutineContext]
     */
    override val coroutineContext: CoroutineContext
        get() = scopeContext

}
