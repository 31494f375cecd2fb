/*
 * Reacts to the adapter's check changes by storing the new state on the album model, redrawing all
 * rows and updating the checked/selectedCount counter.
 */
package app.album.ui

import com.drake.brv.BindingAdapter
import com.calsavia.blj.album.AlbumActivity
import com.calsavia.blj.imagepicker.model.AlbumModel as AlbumItem

class SelectionChangeAction(
    private val setup: BindingAdapter,
    private val activity: AlbumActivity
) : (Int, Boolean, Boolean) -> Unit {
    override fun invoke(position: Int, checked: Boolean, allChecked: Boolean) {
        setup.getModel<AlbumItem>(position).isChecked = checked
        // A full refresh re-binds every row, so the numbers shown on checked boxes stay current.
        setup.notifyDataSetChanged()
        activity.albumBinding.selectedText.text = StringBuilder("已选 ").append(setup.getCheckedModels<AlbumItem>().size).append("/").append(activity.selectedCount).toString()

    }
}
