package app.index

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A state value that can also be set after a delay (for example the pull-to-refresh flag that
 * goes back to false 2 s after a refresh).
 */
class DelayedFlow<T>(private val scope: CoroutineScope, initial: T) {

    private val state = MutableStateFlow(initial)

    val flow: StateFlow<T> = state

    var value: T
        get() = state.value
        set(v) {
            state.value = v
        }

    /** Sets [value] once [delayMillis] have passed. */
    fun emitDelayed(delayMillis: Long, value: T) {
        scope.launch {
            delay(delayMillis)
            state.value = value
        }
    }
}
