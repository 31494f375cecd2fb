@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutines.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

/**
 * Counts the elements of the emission context that match the collector's context.
 * Returns Int.MIN_VALUE on a mismatch and throws if the emitting [Job] is not a child of the collecting one.
 */
internal class CheckContextFunction(
    val collectorState: SafeCollector<*>
) : (Int, CoroutineContext.Element) -> Int {
    override fun invoke(p1: Int, p2: CoroutineContext.Element): Int {
        var count = p1
        val element = p2
        val key = element.key
        val collectElement = collectorState.collectContext.get(key)
        // For the Job key, the emitting job must be the collector's job or descend from it. Any
        // other key must hold the identical element.
        if (key === Job) {
            val collectJob = collectElement as Job?
            val emitJob = element as Job?
            // Walk the parent chain iteratively instead of recursion
            var j = emitJob
            while (true) {
                if (j == null || j === collectJob) {
                    break
                }

                // A job that is not a ScopeCoroutine ends the walk short of collectJob and leads to the error
                // below.
                if (j !is ScopeCoroutine<*>) break
                j = j.parentHandle?.parent
            }
            val result = if (j === collectJob) {
                // With no collector Job, a chain ending at null passes without adding to the
                // count.
                if (collectJob == null) count else count + 1
            } else {
                error(
                    "Flow invariant is violated:\n" +
                            "\t\tEmission from another coroutine is detected.\n" +
                            "\t\tChild of $j, expected child of $collectJob.\n" +
                            "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
            }
            count = result
        } else {
            // Int.MIN_VALUE marks a mismatch. An identical element adds one.
            return if (element !== collectElement) Int.MIN_VALUE else count + 1
        }
        return count
    }
}
