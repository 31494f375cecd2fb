package coroutines.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

object CheckContextHolder {

    // emit taken as a plain function so it can be called with an explicit continuation
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val checkContext: (FlowCollector<Any?>, Any?, Continuation<Unit>) -> Any? =
        FlowCollector<Any?>::emit as (FlowCollector<Any?>, Any?, Continuation<Unit>) -> Any?

}
