package ui.adapter

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * 持有一个FrameLayout的ViewHolder
 */
class FrameViewHolder(val layout: FrameLayout): RecyclerView.ViewHolder(layout)
