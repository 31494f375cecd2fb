package handlers

import app.event.channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

/**
 * Passes every Boolean event from the event channel to [block] when [tags] is empty or contains the event's tag.
 */
suspend fun CoroutineScope.receiveEvent(vararg tags: String, block: suspend CoroutineScope.(Boolean) -> Unit) {
    // Suspends for the whole subscription; non-Boolean events are skipped and an empty tag list
    // accepts every tag.
    channel.openSubscription().consumeEach { taggedEvent ->
        val event = taggedEvent.event
        if (event is Boolean) {
            if (tags.isEmpty() || tags.contains(taggedEvent.tag)) block(event)
        }
    }
}
