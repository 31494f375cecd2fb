/*
 * Turns the list carried by each message into album models, removes one entry and passes the rest
 * to the album listener on this handler's looper.
 */
package media

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.calsavia.blj.imagepicker.PhotoSelectorActivity.AlbumListener
import com.calsavia.blj.imagepicker.model.AlbumModel

class AlbumListHandler(private val albumListener: AlbumListener, looper: Looper): Handler(looper){
    override fun handleMessage(msg: Message) {
        val list = ArrayList<AlbumModel>()
        for (obj in (msg.obj as MutableList<*>)) {
            list.add(obj as AlbumModel)
        }
        val copy = list.toMutableList()
        // Stays 0 when no album matches, so the first entry is removed instead.
        var positionToRemove: Int = 0
        for (i in copy.indices) {
            if (TextUtils.isEmpty(copy[i].name)) {
                continue
            }
            // If several names trim to "images", the last one's index is kept.
            if (copy[i].name.trim { it <= ' ' } == "images") {
                positionToRemove = i
            }
        }
        if (copy.size > 0) {
            copy.removeAt(positionToRemove)
        }
        albumListener.onAlbumsLoaded(copy)
    }

}
