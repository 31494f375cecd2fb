package app.activity

import java.util.LinkedList

object ActionQueue {

    val queue = LinkedList<ActionWrapper>()
    var current : (() -> Unit)?=null

    fun enqueue(action: () -> Unit) {
        offerAndRun(ActionWrapper(action))
    }

    // Runs queued actions one at a time; passing null marks the current action as finished
    fun offerAndRun(wrapper: ActionWrapper?) {
        if (wrapper != null) {
            queue.offer(wrapper)
        } else {
            current = null
        }
        // Runs an action only when none is current. The next one starts only after
        // offerAndRun(null) is called.
        if (null == current && queue.size != 0) {
            current = queue.poll()?.function
            current?.invoke()
        }
    }
}
