/*
 * Collects a LifecycleFlow's flow, drops values equal to the one just before, and passes each
 * remaining value to onValue.
 */
package app.event

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun <T : Any> CommonEvent.LifecycleFlow<T>.flowObserver() {
    flow.distinctUntilChanged().collect(object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            onValue.invoke(value)
        }

    })
}
