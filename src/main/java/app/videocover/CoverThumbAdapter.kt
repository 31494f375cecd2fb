/*
 * RecyclerView adapter for a row of bitmap thumbnails. Callers fill the public items list, and
 * each bitmap is bound to the image view of an inflated thumb_item_layout, one row per bitmap.
 */
package app.videocover

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calsavia.blj.R

internal class CoverThumbAdapter(
    context: Context
) : RecyclerView.Adapter<CoverThumbAdapter.ThumbHolder>() {
    /**
     * Callers change this list directly and must notify the adapter afterwards, or the views and
     * the list fall out of step.
     */
    val items = ArrayList<Bitmap>()
    val mInflater: LayoutInflater = LayoutInflater.from(context)


    inner class ThumbHolder(view: View) : RecyclerView.ViewHolder(view) {
        var thumbView: ImageView = itemView.findViewById(R.id.thumb)
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ThumbHolder, position: Int) {
        holder.thumbView.setImageBitmap(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbHolder {
        // Passing false lets RecyclerView attach the view itself while the parent's layout params
        // still apply.
        return ThumbHolder(mInflater.inflate(R.layout.thumb_item_layout, parent, false))
    }
}
