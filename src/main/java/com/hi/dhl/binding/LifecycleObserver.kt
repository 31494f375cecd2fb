/*
 * Runs optional callbacks when the owner starts and when it is destroyed.
 */
package com.hi.dhl.binding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LifecycleObserver(
    /**
     * Lifecycle.
     */
    var lifecycle: Lifecycle?,
    /**
     * OnDestroy事件回调.
     */
    var onDestroyAction: (() -> Unit)? = null,
    var onStartAction: (() -> Unit)? = null
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        // The destroy action runs before anything is cleared. After that the observer removes
        // itself and sets the lifecycle and both actions to null, so later calls do nothing.
        onDestroyAction?.invoke()
        lifecycle?.removeObserver(this)
        lifecycle = null
        onStartAction = null
        onDestroyAction = null
    }

    override fun onStart(owner: LifecycleOwner) {
        onStartAction?.invoke()
    }

}
