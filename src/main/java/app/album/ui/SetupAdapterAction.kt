/*
 * Configures the album list adapter: multi-select, the row layout for album models, click handling
 * on the checkbox and the icon, row binding and check-change handling.
 */
package app.album.ui

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.calsavia.blj.R
import com.calsavia.blj.album.AlbumActivity
import com.calsavia.blj.imagepicker.model.AlbumModel as AlbumItem
import java.lang.reflect.Modifier

class SetupAdapterAction(
    private val activity: AlbumActivity
) : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.singleMode = false
        val type = AlbumItem::class.java
        // An interface type needs addInterfaceType so that implementing classes match, while a
        // concrete class goes straight into typePool; both providers return the same layout.
        if (Modifier.isInterface(type.modifiers)) {
            with(adapter) { AlbumItem::class.java.addInterfaceType(ItemLayoutProvider()) }
        } else {
            adapter.typePool.put(type, DefaultItemLayoutProvider())
        }
        // Both ids go to ItemClickAction, which tells them apart by view id.
        adapter.onClick(R.id.check_item_select, R.id.iv_item_icon, block = ItemClickAction(activity, adapter))
        adapter.onBind(ItemBindAction(activity))
        adapter.onChecked(SelectionChangeAction(adapter, activity))
    }
}
