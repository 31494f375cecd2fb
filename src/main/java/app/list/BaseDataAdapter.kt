package app.list

import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter over [mListData]; each holder is a [BaseListViewHolder] bound with its item.
 */
abstract class BaseDataAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mListData: MutableList<T> = mutableListOf()

    override fun getItemCount(): Int = mListData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseListViewHolder).bind(mListData[position] as Any)
    }
}
