/*
 * Publishes events into one shared broadcast channel that buffers up to 102400 items; each send
 * runs in a new ChannelScope coroutine and returns that coroutine's Job.
 */
package app.event

import com.calsavia.blj.commom.common.event.ChannelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.launch

internal val channel = BroadcastChannel<TaggedEvent<Any>>(102400)

/**
 * 发送一个事件.
 */
fun sendEvent(event: Any): Job = ChannelScope().launch { channel.send(TaggedEvent(event, null)) }

/**
 * 发送一个标签为 "收起顶部" 的 [FixedTag] 事件.
 */
fun sendTag(): Job = ChannelScope().launch { channel.send(TaggedEvent(FixedTag(), "收起顶部")) }
