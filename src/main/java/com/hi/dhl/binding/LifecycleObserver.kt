package com.hi.dhl.binding

import androidx.lifecycle.BindingLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.Invoker0

class LifecycleObserver(
    /**
     * Lifecycle.
     */
    var lifecycle: Lifecycle?,
    /**
     * OnDestroy事件回调.
     */
    var onDestroyAction: Invoker0<Unit>? = null,
    var onStartAction: Invoker0<Unit>? = null
) : BindingLifecycleObserver() {
    override fun onDestroy(owner: LifecycleOwner) {
        // The callback runs first, then every reference is dropped so the lifecycle is not
        // retained.
        onDestroyAction?.invoke()
        lifecycle?.removeObserver(this)
        lifecycle = null
        onStartAction = null
        onDestroyAction = null
    }

    override fun onStart(owner: LifecycleOwner) {
        // Fires on every start, not only the first one.
        onStartAction?.invoke()
    }

}
