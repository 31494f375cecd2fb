package app.imagepicker

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * Delivers a pending result once, then removes it. If the collector throws, the result stays.
 */
fun ConcurrentHashMap<Any, Any?>.observe(collector: (Any?) -> Unit) {
    val callBackFun = WeakReference(collector)
    ImagePicker.resultMap["相册回调"]?: return
    try {
        val data = this["相册回调"]
        callBackFun.get()?.invoke(data)
        ImagePicker.resultMap.remove("相册回调")
    }catch (e:Exception){
        // 忽略回调中的异常
    }

}

/**
 * A collector for [ImagePicker.eventFlow]: each emission hands the pending picker result to
 * [collector] once (see observe).
 */
fun ImagePicker.observeCoroutine(collector: (Any?) -> Unit): kotlinx.coroutines.flow.FlowCollector<Any> =
    kotlinx.coroutines.flow.FlowCollector { resultMap.observe(collector) }
