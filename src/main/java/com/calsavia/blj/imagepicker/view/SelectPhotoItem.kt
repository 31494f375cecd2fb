/*
 * Shows one media thumbnail in a picker grid, with a selection checkbox and, for videos, a
 * duration label. bind decides from type and size whether the item can be selected, then shows or
 * hides the checkbox area and a blocking overlay. Taps on the checkbox area flip the checkbox and
 * report the new state to the OnPhotoCheckListener. Taps elsewhere on the cell report its position
 * to itemClickListener. The selection cap and the order number shown on the checkbox both read the
 * shared PhotoSelectorActivity.selectedPhotos list.
 */
package com.calsavia.blj.imagepicker.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.calsavia.blj.imagepicker.PhotoSelectorActivity
import app.imageloader.ImageLoader
import app.imagepicker.ImagePicker
import imagepicker.R
import com.calsavia.blj.imagepicker.model.MediaModel
import photoitem.ClickShieldFinder
import photoitem.DurationViewFinder
import photoitem.PhotoCheckBoxFinder
import photoitem.PhotoImageViewFinder
import photoitem.PhotoLayoutFinder
import util.convertFileSize

/**
 * init is the most items the shared selected list may hold, and only the checkbox-area click
 * handler reads it.
 */
public class SelectPhotoItem(
    context: Context,
    private val listener: SelectPhotoItem.OnPhotoCheckListener,
    init: Int
) : LinearLayout(context), CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Each view is found on first access; the first access is in init, after the layout has been
     * inflated.
     */
    private val ivPhoto: ImageView by lazy(PhotoImageViewFinder(this))

    private val cbPhoto: CheckBox by lazy(PhotoCheckBoxFinder(this))

    private val cbPhotoRL: View by lazy(PhotoLayoutFinder(this))

    private val tvDuration: TextView by lazy(DurationViewFinder(this))

    private val vCanNotClick: View by lazy(ClickShieldFinder(this))


    /**
     * 当前照片
     */
    private var currentPhoto: MediaModel? = null

    /**
     * 是否触发 监听回调
     */
    private var suppressCallback: Boolean = false

    /**
     * 当前照片下标
     */
    public var position: Int = 0

    /**
     * Gets the cell's position on whole-cell taps; while it is null, those taps do nothing.
     */
    public var itemClickListener: SelectPhotoItem.OnItemClickListener? = null

    /**
     * 点击事件
     */
    public interface OnItemClickListener {
        public fun onItemClick(position: Int)
    }

    public interface OnPhotoCheckListener {
        /**
         * 选择或取消选择某张图片
         *
         * @param isCheck true:将图片加入到已选列表,否则从列表中移除此图片
         */
        public fun onPhotoChecked(photo: MediaModel?, isCheck: Boolean)
    }

    init {
        // With attachToRoot true, the layout's views become children of this LinearLayout, so this
        // must run before any lazy view is read.
        LayoutInflater.from(context).inflate(R.layout.layout_photoitem, this, true)
        setOnClickListener(this)
        cbPhotoRL.setOnClickListener {
            // Checking is refused with a toast once the shared list is full, while unchecking is
            // always allowed. For example, with init 9 and 9 photos selected, an unchecked item
            // cannot be checked.
            if (!cbPhoto.isChecked && PhotoSelectorActivity.selectedPhotos.size >= init) {
                Toast.makeText(context, "最多添加$init" + "个", Toast.LENGTH_SHORT).show()
            } else {
                cbPhoto.isChecked = !cbPhoto.isChecked
                val isChecked = cbPhoto.isChecked
                // The listener hears the change first, and the model's isSelected flag is updated
                // after it; both use the flipped state.
                if (!suppressCallback) listener.onPhotoChecked(currentPhoto, isChecked)
                if (currentPhoto != null) {
                    currentPhoto!!.isSelected = isChecked
                }
            }
        }
    }

    /**
     * Gives the current photo's 1-based place in the shared selected list, matched by
     * originalPath, or 0 when the list is empty or the photo is not in it. For example, a match at
     * index 2 yields 3.
     */
    private val selectCounts: Int
        get() {
            context as PhotoSelectorActivity
            var countss = 0
            if (PhotoSelectorActivity.selectedPhotos.isEmpty()) {
                return countss
            }
            val selected = PhotoSelectorActivity.selectedPhotos
            selected.indices.forEach { j ->
                val photo = selected[j]
                if (photo.originalPath == currentPhoto?.originalPath) {
                    countss = j + 1
                    return countss
                }
            }
            return countss
        }

    /**
     * Videos can be selected only when the path ends in .mp4 and the converted size is at most
     * ImagePicker.videoLimit. Images can be selected only when their converted size is at most
     * ImagePicker.imageLimit. Both limits are compared directly with convertFileSize's result.
     */
    public fun bind(photo: MediaModel) {
        if (photo.type == MediaModel.MediaType.VIDEO) {
            // 获取视频时长
            tvDuration.text = photo.durationText
            // 获取视频路径
            val srcFile = photo.originalPath

            // A video with any other extension is never selectable, whatever its size.
            if (srcFile.endsWith(".mp4")) {
                //获取视频大小
                val size: Long = photo.size
                val videoSize: Double = convertFileSize(size)
                if (videoSize <= ImagePicker.videoLimit) {
                    photo.setCanSelect(true)
                } else {
                    photo.setCanSelect(false)
                }
            } else {
                photo.setCanSelect(false)
            }

        } else {
            //获取图片大小
            val size: Long = photo.size
            val imageSize: Double = convertFileSize(size)
            if (imageSize <= ImagePicker.imageLimit) {
                photo.setCanSelect(true)
            } else {
                photo.setCanSelect(false)
            }
            // Cleared so an image shows no duration even if this view earlier showed a video.
            tvDuration.text = ""
        }
        this.currentPhoto = photo
        Log.e("ST--->处理后的视频大小", convertFileSize(photo.size).toString())
        // Unselectable items hide and disable the checkbox area and show the vCanNotClick overlay
        // in its place.
        cbPhotoRL.visibility = if (photo.isCanSelect) View.VISIBLE else View.GONE
        cbPhotoRL.isEnabled = photo.isCanSelect
        vCanNotClick.visibility = if (photo.isCanSelect) View.GONE else View.VISIBLE
        val path = "file://${photo.originalPath}"
        ImageLoader.Holder.INSTANCE.loadImage(path, ivPhoto)
    }

    /**
     * The number text depends on the model's isSelected flag, not on the checked argument.
     * suppressCallback is raised around the isChecked write so that any check handler does not
     * echo the change back to the listener. Checked thumbnails are darkened with a grey MULTIPLY
     * filter.
     */
    public fun updateCheckState(checked: Boolean) {
        if (currentPhoto == null) return
        if (currentPhoto!!.isSelected) {
            cbPhoto.text = selectCounts.toString()
        } else {
            cbPhoto.text = ""
        }
        suppressCallback = true
        cbPhoto.isChecked = checked
        suppressCallback = false
        if (checked) {
            ivPhoto.setColorFilter(0xFF888888.toInt(), PorterDuff.Mode.MULTIPLY)
        } else {
            ivPhoto.clearColorFilter()
        }
    }

    /**
     * When this object is the checkbox's change listener, it reports the change unless suppressed.
     * It then dims or clears the thumbnail and mirrors the state into the model.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        Log.e("ST--->调用", isChecked.toString())
        if (!suppressCallback) listener.onPhotoChecked(currentPhoto, isChecked)
        if (isChecked) {
            ivPhoto.setColorFilter(0xFF888888.toInt(), PorterDuff.Mode.MULTIPLY)
        } else {
            ivPhoto.clearColorFilter()
        }
        currentPhoto?.isSelected = isChecked
    }

    /**
     * The checkbox area has its own click listener, so taps on it are consumed there and never
     * reach this handler.
     */
    override fun onClick(v: View) {
        itemClickListener?.run {
            this.onItemClick(this@SelectPhotoItem.position)
        }
    }
}
