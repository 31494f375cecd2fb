/*
 * Subscribes to the shared event channel and runs block for each FixedTag event whose tag is
 * non-blank and listed in tags, suspending while the subscription lasts.
 */
package app.event

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.consumeEach

suspend fun receiveTag(
    vararg tags: String,
    block: suspend CoroutineScope.(tag: String) -> Unit
) {
    coroutineScope {
        // Each call opens its own subscription, so only events sent after this point are seen.
        channel.openSubscription().consumeEach { ele ->
            if (ele.event is FixedTag && !ele.tag.isNullOrBlank() && tags.contains(ele.tag)) {
                block.invoke(this, ele.tag)
            }
        }
    }
}
