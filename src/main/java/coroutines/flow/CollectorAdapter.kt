/*
 * Forwards each emitted value to a channel, suspending while send cannot proceed.
 */
package coroutines.flow

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

class CollectorAdapter<T>(val collector: SendChannel<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.send(value)
    }

}
