/*
 * Lets the user pick image albums from a linear list and then act on the picked ones with the
 * action button. The base pager activity inflates the layout into childView, and albumBinding
 * binds to it lazily, so albumBinding is only usable after super.onCreate. onCreate builds the
 * list and button, then requests the storage or media permission. Once the permission is granted,
 * the content state is shown and albums are loaded. If it is denied, nothing further happens.
 */
package com.calsavia.blj.album

import app.album.ui.ImportClickHandler
import app.album.ui.SetupAdapterAction
import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.context.AppContextHolder
import app.core.launchLoadAlbum
import click.onClick
import com.calsavia.blj.commom.base.BasePagerActivity
import databinding.ActivityAlbumBinding
import app.imagepicker.ImagePicker
import media.MediaQuery
import com.calsavia.blj.imagepicker.model.AlbumModel as AlbumItem
import com.calsavia.blj.imagepicker.model.MediaModel
import app.toast.ToastUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

class AlbumActivity : BasePagerActivity() {

    override val layoutId = R.layout.activity_album

    val albumBinding: ActivityAlbumBinding by lazy { ActivityAlbumBinding.bind(childView) }
    val imageSelector: Lazy<MediaQuery> = lazy {
        MediaQuery(this, ImagePicker.MediaType.ONLY_IMAGE)
    }
    /**
     * Falls back to 3 when the "count" extra is absent or is not an Int.
     */
    val maxCount: Int by lazy { intent?.extras?.get("count") as? Int ?: 3 }

    var selectedCount = 0

    /** media of each checked album, by album name; posted as the "导入相册" event */
    val selectedItems = LinkedHashMap<String, MutableList<MediaModel>>()
    /**
     * Registered in a field initializer, so the launcher exists before the activity starts, which
     * the activity result API requires.
     */
    var permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            showContent()
            // the albums are queried once storage may be read (as CallbackDispatcher kind 18)
            launchLoadAlbum(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("选择相册")

        // 设置按钮圆角背景
        val context: Context = AppContextHolder.inst
        // The radius argument is 5dp converted to pixels, for example 15px on a screen with
        // density 3.0.
        albumBinding.tvAction.background = app.helper.ToastUtils.createDrawable(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, context.resources.displayMetrics),
            "#FFEA3E4F",
            "#FFEA3E4F",
            0
        )

        // 设置列表
        albumBinding.rv.linear().setup(SetupAdapterAction(this))

        // 操作按钮
        albumBinding.tvAction.onClick(ImportClickHandler(this))

        // API 33 and above ask for READ_MEDIA_IMAGES; older versions ask for
        // WRITE_EXTERNAL_STORAGE.
        permissionLauncher.launch(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    // Views are set up in onCreate
    override fun initViews() {}

    /**
     * Returns a 1-based position among the checked albums, matched by uuid. If the album is the
     * second checked one, indexOfFirst gives 1 and the result is 2. An unchecked album gives -1 +
     * 1 = 0.
     */
    fun indexOfItem(item: AlbumItem): Int {
        return albumBinding.rv.bindingAdapter.getCheckedModels<AlbumItem>().indexOfFirst { it.uuid == item.uuid } + 1 // among the checked: the order number
    }

}
