package app.adapter2

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<VH : BaseRecyclerAdapter<VH>.ItemViewHolder>(
    val context: Context,
) : RecyclerView.Adapter<VH>() {

    var recyclerView: RecyclerView? = null
    var onItemClickListener: OnItemClickListener? = null
    var headerCount: Int = 0

    private val childClickMap: SparseArray<OnChildClickListener> by lazy { SparseArray() }

    private val childLongClickMap: SparseArray<OnChildLongClickListener> by lazy { SparseArray() }

    /**
     * headerCount is the gap between the position passed here and the holder's layout position.
     * onClick and onLongClick add it back to adapterPosition.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        // 记录位置偏移，点击时用于换算真实位置
        headerCount = position - holder.layoutPosition
        holder.bindData(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /** A subclass passes its row's layout; without one the row is the loading/error/empty placeholder. */
    inner abstract class ItemViewHolder(layoutId: Int = R.layout.layout_loading_error_empty) : RecyclerView.ViewHolder(
        LayoutInflater.from(context).inflate(layoutId, recyclerView, false)
    ), View.OnClickListener, View.OnLongClickListener {

        /**
         * Listeners are attached only when the holder is built. A listener or child id registered
         * later does not reach existing holders. Ids missing from the layout are skipped.
         */
        init {
            if (onItemClickListener != null) {
                itemView.setOnClickListener(this)
            }
            childClickMap.apply {
                for (i in 0 until size()) {
                    findChildView<View>(keyAt(i))?.run {
                        setOnClickListener(this@ItemViewHolder)
                    }
                }
            }
            childLongClickMap.apply {
                for (i in 0 until size()) {
                    findChildView<View>(keyAt(i))?.run {
                        setOnLongClickListener(this@ItemViewHolder)
                    }
                }
            }
        }

        abstract fun bindData(position: Int)

        override fun onClick(view: View) {
            val pos = adapterPosition + headerCount
            // A shifted position outside 0 until itemCount is ignored. This includes
            // adapterPosition -1 while the holder has no position.
            if (pos < 0 || pos >= itemCount) return
            if (view == itemView) {
                onItemClickListener?.onItemClick(pos)
                return
            }
            // The handler is looked up by the clicked view's id. An id with no registered listener
            // does nothing.
            childClickMap.get(view.id)?.onChildClick()
        }

        override fun onLongClick(view: View): Boolean {
            val pos = adapterPosition + headerCount
            if (pos < 0 || pos >= itemCount) return false
            if (view == itemView) {
                // A long press on the whole item is left unconsumed.
                return false
            }
            return childLongClickMap.get(view.id)?.onChildLongClick() ?: false
        }

        fun <V : View> findChildView(id: Int): V? {
            return getItemView().findViewById(id)
        }

        fun getItemView(): View {
            return itemView
        }
    }

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    interface OnChildClickListener {
        fun onChildClick()
    }

    interface OnChildLongClickListener {
        fun onChildLongClick(): Boolean
    }
}
