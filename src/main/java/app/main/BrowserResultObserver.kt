package app.main

import app.util.LogUtil
import android.app.Activity
import android.graphics.BitmapFactory
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import app.event.CommonEvent
import app.helper.ToastUtils
import app.state.FileUploadState
import app.state.TabState
import app.state.UiState
import app.util.toJson
import com.calsavia.blj.imagepicker.model.MediaModel
import com.calsavia.model_core.model.LocationInfoBean
import java.io.ByteArrayInputStream
import java.io.File
import java.io.ObjectInputStream

class BrowserResultObserver(private val owner: MainFragment) :
    Observer<UiState>, ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // 获取新的封面图
            val bitMapData = result.data?.extras?.getByteArray("cover")
            if (bitMapData != null) {
                val newBitMap = BitmapFactory.decodeByteArray(bitMapData, 0, bitMapData.size)
                LogUtil.d("ST--->", newBitMap)
                owner.mainViewModel.submitBitmap(newBitMap)
                CommonEvent.postEvent("cover", null) // the page's event is answered here: no page opened later takes it
            }
            // 获取地址
            val location = result.data?.extras?.getSerializable("location") as LocationInfoBean?
            if (location != null) {
                LogUtil.d("ST--->获取地址", location.address)
                owner.runScript(ToastUtils.reusableInstance.buildLocationResult(location))
            }
            // 选择的图片/视频: uploaded, then FileUploadState
            val photos = result.data?.extras?.getSerializable("photos") as? List<MediaModel>
            if (!photos.isNullOrEmpty()) {
                owner.loadingDialogLazy.value.show()
                owner.mainViewModel.submitList(photos)
            }
            // 获取选择的图片
            val albums = result.data?.extras?.getString("albums")?.let { File(it).readBytes() }
            if (albums != null) {
                val data =
                    ObjectInputStream(ByteArrayInputStream(albums)).readObject() as Map<String, MutableList<MediaModel>>
                LogUtil.d("ST--->回来的map", data.size)
                if (data.isNotEmpty()) {
                    owner.albums = data
                    owner.loadingDialogLazy.value.show()
                    owner.mainViewModel.submitList(data.values.flatten()) // one upload, one reply (as the browsers do)
                }
                CommonEvent.postEvent("导入相册", null) // the page's event is answered here: no page opened later takes it
            }
        } else {
            owner.runScript(
                ToastUtils.reusableInstance.buildResult(
                    owner.mainViewModel.type,
                    Unit,
                    "success"
                )
            )
            LogUtil.d(
                "ST--->取消",
                ToastUtils.reusableInstance.buildResult(owner.mainViewModel.type, Unit, "success")
            )
        }
    }

    override fun onChanged(t: UiState) {
        when (t) {
            // 刷新当前页面
            is TabState -> {
                if (t.data == owner.position) {
                    LogUtil.d("ST--->刷新当前页面", owner.url)
                    owner.runScript(
                        mapOf<String, Any>(
                            "type" to "onRefresh", "data" to Unit,
                            "complete" to mapOf("status" to "success")
                        ).toJson()
                    )
                }
            }

            // 上传完毕: the page gets the uploaded files
            is FileUploadState -> {
                owner.loadingDialogLazy.value.dismiss()
                val media = owner.mainViewModel.mediaMap
                val type = owner.mainViewModel.type
                // a cover: its address; albums: each album's title with its uploaded files (as BrowserActivity replies)
                if (type.contains("videoCover") && t.data.isNotEmpty()) {
                    val cover = mapOf("tempFilePath" to t.data[0].tempFilePath, "sourcePath" to t.data[0].sourcePath, "size" to 0)
                    return owner.runScript(ToastUtils.buildSuccessResult(cover, type))
                }
                if (type.contains("batchImportAlbum")) {
                    val albums = owner.albums.orEmpty().keys.map { title -> mapOf("title" to title, "list" to t.data.filter { it.albumName == title }) }
                    return owner.runScript(mapOf("type" to "batchImportAlbum", "data" to albums, "complete" to mapOf("status" to "success")).toJson())
                }
                val tempFiles = t.data.map {
                    val m = media[it.tempFilePath]
                    mapOf(
                        "tempFilePath" to it.tempFilePath, "sourcePath" to it.sourcePath,
                        "fileType" to if (it.tempFilePath.endsWith(".mp4")) "video" else "image",
                        "thumbTempFilePath" to m?.path, "localPath" to m?.path, "duration" to m?.duration,
                        "size" to m?.size, "width" to m?.width, "height" to m?.height
                    )
                }
                owner.runScript(ToastUtils.buildSuccessResult(mapOf("tempFiles" to tempFiles), owner.mainViewModel.type))
            }

            else -> {}
        }
    }
}
