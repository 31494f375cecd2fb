/*
 * Runs media queries off the main thread and delivers their results on it. Each load call starts a
 * new thread that runs one MediaQuery method and sends the returned list in a message to a handler
 * bound to the main looper. That handler's handleMessage copies the items as MediaModel and calls
 * onMediaLoaded, so the listener always runs on the main thread.
 */
package media

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.imagepicker.ImagePicker
import com.calsavia.blj.imagepicker.PhotoSelectorActivity.MediaListener
import com.calsavia.blj.imagepicker.model.MediaModel

@SuppressLint("HandlerLeak")
class MediaLoader(context: Context, imagePickerType: ImagePicker.MediaType) {

    /**
     * Built once, so every load uses the URI, projection and selection fixed by the media type.
     */
    private val mediaQuery: MediaQuery = MediaQuery(context,imagePickerType)

    /**
     * 开启线程查询图片
     * @param listener  回调
     */
     fun loadMedia(listener: MediaListener) {
        // Each call gets its own handler and thread, so overlapping loads report to their
        // listeners in the order their queries finish.
        val handler: Handler = MediaHandler(listener, Looper.getMainLooper())
        val thread =
            Thread {
                val message = handler.obtainMessage()
                message.obj = mediaQuery.queryMedia()
                handler.sendMessage(message)
            }
        thread.start()
    }

    /**
     * 开启线程查询媒体资源
     * @param listener  回调
     */
    fun loadAlbumMedia(album: String?, listener: MediaListener) {
        val handler: Handler = AlbumMediaHandler(listener, Looper.getMainLooper())
        val thread =
            Thread {
                val message = handler.obtainMessage()
                message.obj = mediaQuery.queryMediaInAlbum(album)
                handler.sendMessage(message)
            }
        thread.start()
    }

    private class MediaHandler(private val listener: MediaListener, looper: Looper): Handler(looper) {
        override fun handleMessage(msg: Message) {
            val list = ArrayList<MediaModel>()
            // Every element must be a MediaModel, or the cast throws ClassCastException on the
            // main thread.
            for (obj in (msg.obj as MutableList<*>)) {
                list.add(obj as MediaModel)
            }
            val copy = list.toMutableList()
            listener.onMediaLoaded(copy)
        }
    }

    /**
     * Same conversion as MediaHandler, used for album loads.
     */
    private class AlbumMediaHandler(private val listener: MediaListener, looper: Looper): Handler(looper) {
        override fun handleMessage(msg: Message) {
            val list = ArrayList<MediaModel>()
            for (obj in (msg.obj as MutableList<*>)) {
                list.add(obj as MediaModel)
            }
            val copy = list.toMutableList()
            listener.onMediaLoaded(copy)
        }
    }


}
