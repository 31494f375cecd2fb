/*
 * Opens PhotoSelectorActivity with a selection limit, a camera toggle and a media type, and relays
 * picker results through a shared map and flow. post stores a result under a fixed key in
 * resultMap and emits that map on eventFlow from the main dispatcher in the process lifecycle
 * scope; collectors then read and remove the key. The three start overloads differ in how the
 * activity is launched: plain startActivity, an ActivityResultLauncher, or a caller-supplied
 * Bundle of extras.
 */
package app.imagepicker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.calsavia.blj.imagepicker.PhotoSelectorActivity
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object ImagePicker {
    /**
     * replay = 1 gives the latest map to collectors that subscribe late, and the unbounded buffer
     * means emit does not suspend on slow collectors.
     */
    val eventFlow = MutableSharedFlow<Any>(
        replay = 1,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Every emission carries this same map instance, so a collector sees what the key holds when
     * it collects, not a snapshot.
     */
    var resultMap = ConcurrentHashMap<Any, Any?>()
    var  imageLimit :Int=55
    var  videoLimit :Int=20
    fun post(data: Any?) {
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.Main) {
            // Storing before emitting ensures collectors woken by this emission find the new value
            // already in the map.
            resultMap["相册回调"] = data
            eventFlow.emit(resultMap)
        }
    }
    enum class MediaType  {
        ONLY_VIDEO,ONLY_IMAGE, VIDEO_AND_IMAGE
    }
    /**
     * 启动
     */
    fun start(
        context: Context?,
        limit: Int,
        isShowCamera: Boolean,
        type: MediaType,
    ) {
        // A null context ends the call without launching anything.
        if (context == null) return
        val intent = Intent(context, PhotoSelectorActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            putExtra("limit", limit)
            putExtra("isShowCamera", isShowCamera)
            // The enum goes in as a Serializable extra under the key "TYPE".
            putExtra("TYPE", type)
        }
        context?.startActivity(intent)
    }

    /**
     * 启动, for a result: the choice comes back to [launcher] (result extra "photos"; RESULT_CANCELED
     * when the picker is left)
     */
    fun start(context: Context?, limit: Int, isShowCamera: Boolean, type: MediaType, launcher: ActivityResultLauncher<Intent>) {
        // The picker's answer arrives in the launcher's callback; toPickerData turns that
        // ActivityResult into PickerCallBackData.
        launcher.launch(
            Intent(context, PhotoSelectorActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).putExtra("limit", limit)
                .putExtra("isShowCamera", isShowCamera).putExtra("TYPE", type)
        )
    }

    /**
     * 以给定参数启动 (e.g. "album", "TYPE")
     */
    fun start(context: Context?, extras: Bundle) {
        if (context == null) return
        val intent = Intent(context, PhotoSelectorActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // No limit, camera flag or type is added here; keys missing from the Bundle are simply
            // absent from the intent.
            putExtras(extras)
        }
        context?.startActivity(intent)
    }
}
