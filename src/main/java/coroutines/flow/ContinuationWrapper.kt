/*
 * Wraps a continuation with a replacement context, forwarding every resume to the delegate
 * unchanged.
 */
package coroutines.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class ContinuationWrapper<T>(
    val delegate: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T>, CoroutineStackFrame {
    override fun resumeWith(result: Result<T>) = delegate.resumeWith(result)
    /**
     * Exposes the delegate as caller frame for stack walking, while contributing no stack element
     * itself.
     */
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame
    override fun getStackTraceElement(): StackTraceElement? = null
}
