/*
 * Fills one album row from its bound model: the name, the count with its suffix, the cover image
 * and the check state.
 */
package app.album.ui

import com.drake.brv.BindingAdapter
import com.calsavia.blj.album.AlbumActivity
import com.calsavia.blj.imagepicker.model.AlbumModel as AlbumItem
import app.binding.CheckableItemBinding
import app.imageloader.ImageLoader

class ItemBindAction(
    private val activity: AlbumActivity
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val binding = CheckableItemBinding.bind(holder.itemView)
        val item = holder.getModel<AlbumItem>()
        binding.titleText.text = item.name
        binding.subtitleText.text = item.count.toString() + "个实拍"
        // The cover path is a local file path, so it gets the file scheme prefix before it goes to
        // the loader.
        ImageLoader.Holder.INSTANCE.loadImage("file://" + item.coverPath, binding.iconImage)
        binding.checkBox.isChecked = item.isChecked
        // A checked row shows what activity.indexOfItem returns for it as checkbox text, and an
        // unchecked row clears it, because a recycled view may still hold an old number.
        if (binding.checkBox.isChecked) {
            binding.checkBox.text = activity.indexOfItem(item).toString()
        } else {
            binding.checkBox.text = ""
        }
    }
}
