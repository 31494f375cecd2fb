/*
 * A process-wide keyed event bus: posting stores a value in one shared map and emits that map
 * through a replaying shared flow, and each lifecycle-bound subscriber delivers its key's non-null
 * value once, removing the key after the first successful delivery.
 */
package app.event

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 *通用
 */
object CommonEvent {
    //事件存储器
    private val events = mutableMapOf<String?, Any?>()

    //通用事件消息
    private val eventFlow = MutableSharedFlow<MutableMap<String?, Any?>>(
        replay = 1,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    //注册一个事件
    fun <T> LifecycleOwner.onEvent(
        key: String,
        collector: (T) -> Unit
    ): LifecycleFlow<MutableMap<String?, Any?>> {
        return LifecycleFlow(this, eventFlow, onValue = { value ->
            val ref = WeakReference(collector)
            if (events[key] != null) {
                try {
                    // The emitted map is events itself, so this reads the live entry; if the cast
                    // or the collector throws, the error is logged and the key stays.
                    ref.get()?.invoke(value[key] as T)
                    // For example, after postEvent("a", 1) the first collector for "a" gets 1 and
                    // removes it, so a second collector finds null and skips.
                    events.remove(key)
                } catch (e: Exception) {
                    Log.e("ST--->event_error", Log.getStackTraceString(e));
                }
            }
        })
    }

    //注册一个事件 (owner 作为参数, 同 owner.onEvent(key, collector))
    @JvmName("onEventFor")
    fun <T> onEvent(owner: LifecycleOwner, key: String, collector: (T) -> Unit) = owner.onEvent(key, collector)

    //发送一个事件
    fun postEvent(key: String?, value: Any?) {
        // This runs on Main, as lifecycleScope collection does, so the shared map is only touched
        // from one thread.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.Main) {
            events[key] = value
            eventFlow.emit(events)
        }
    }

    fun postEvents(keys: Array<String?>) {
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.Main) {
            keys.forEach {
                // Each key gets Unit and its own emission, so collectors receive Unit as the
                // value.
                events[it] = Unit
                eventFlow.emit(events)
            }
        }
    }

    class LifecycleFlow<T>(
        lifecycleOwner: LifecycleOwner,
        val flow: Flow<T>,
        val onValue: suspend (T) -> Unit
    ) {
        private var job: Job? = null

        init {
            lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, _ ->
                when (source.lifecycle.currentState) {
                    Lifecycle.State.RESUMED -> {
                        job?.cancel()
                        // Each resume restarts collection, and replay = 1 hands it the live map,
                        // so keys posted before the first resume arrive then; other non-destroyed
                        // states leave the job running.
                        job = flow.onEach { onValue(it) }.launchIn(source.lifecycleScope)
                    }
                    Lifecycle.State.DESTROYED -> {
                        job?.cancel()
                        job = null
                    }
                    else -> {}
                }
            })
        }
    }
}
