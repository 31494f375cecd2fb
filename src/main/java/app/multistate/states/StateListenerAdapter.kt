/*
 * Lets a Kotlin lambda serve as the library's notify listener, with onNotify forwarding each state
 * to it. Equality and hash depend only on the wrapped callback, so two adapters around one lambda
 * compare equal.
 */
package app.multistate.states

import com.zy.multistatepage.MultiState
import com.zy.multistatepage.OnNotifyListener
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a Kotlin function as an [OnNotifyListener].
 */
class StateListenerAdapter(private val callback: (MultiState) -> Unit) : OnNotifyListener<MultiState>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = callback
    override fun onNotify(state: MultiState) {
        callback.invoke(state)
    }

    /**
     * Any FunctionAdapter listener whose delegate equals this callback matches, whatever its
     * class.
     */
    override fun equals(other: Any?): Boolean = other is OnNotifyListener<*> &&
            other is FunctionAdapter && callback == other.getFunctionDelegate()

    override fun hashCode(): Int = callback.hashCode()
}
