/*
 * Screen that opens a media picker as soon as it is created and starts one upload coroutine per
 * picked item in the view model's scope. onCreate launches the picker with request code 999 and
 * subscribes to resultLiveData. onActivityResult refills the view model's lists, launches the
 * uploads and shows a non-cancellable progress dialog. The resultLiveData observer dismisses that
 * dialog.
 */
package com.calsavia.blj.commom.file

import app.util.LogUtil
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.viewModelScope
import com.calsavia.blj.imagepicker.PhotoSelectorActivity
import kotlinx.coroutines.launch
import com.calsavia.blj.imagepicker.model.MediaModel
import app.imagepicker.ImagePicker
import app.res.LayoutRes
import viewmodel.FileUploadViewModel

/**
 * 功能：文件上传页面。</br>
 */


class FileUploadActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val viewModel: FileUploadViewModel by viewModels()

    var selectedPaths = arrayListOf<String>()

    /**
     * Loading
     */
    val progressDialog = lazy {
        // Built on the first access of value. Touch and back cannot close it, so in this screen
        // only the resultLiveData observer dismisses it.
        AlertDialog.Builder(this).apply {
            setView(
                LayoutInflater.from(context).inflate(
                     LayoutRes.dialog_progressbar_circle,
                    null
                )
            )
        }.create().apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 选择图片/视频返回
            999 -> if (data != null) {
                // The picker returns its selection as a serializable list under "photos". A null
                // or empty list skips the upload block.
                val resultList = data.extras!!.getSerializable("photos") as List<MediaModel>?
                if (resultList.isNullOrEmpty().not()) {
                    viewModel.let {
                        // Both lists are cleared first, so a new selection replaces the previous
                        // one instead of being appended to it.
                        it.mediasList.clear()
                        it.uploadedFiles.clear()
                        it.mediasList.addAll(resultList!!)
                        // Each item gets its own coroutine. Its file name is the last path
                        // segment, so /sdcard/DCIM/a.jpg gives a.jpg.
                        for (mediaModel in it.mediasList) {
                            // 取路径最后一段作为文件名
                            val fileName = mediaModel.originalPath.split("/").toTypedArray().let { parts ->
                                parts[parts.size - 1]
                            }
                            it.viewModelScope.launch { uploadItem(fileName, it, mediaModel) }
                        }
                    }
                    // Shown after every upload has been launched, and stays up until
                    // resultLiveData emits.
                    progressDialog.value.show()
                }
                LogUtil.d("ST--->选择的图片列表", selectedPaths.toString())
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 状态栏透明
        window.apply {
            WindowCompat.setDecorFitsSystemWindows(this, true)
            val controller = WindowInsetsControllerCompat(this, decorView)
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
            controller.isAppearanceLightStatusBars = true
            statusBarColor = Color.TRANSPARENT
            supportActionBar?.hide()
        }

        // 直接打开相机相册框。
        val intent = Intent(this, PhotoSelectorActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // The picker allows at most 9 items, offers the camera and accepts both videos and images.
        intent.putExtra("limit", 9)
        intent.putExtra("isShowCamera", true)
        // 选择类型
        intent.putExtra("TYPE", ImagePicker.MediaType.VIDEO_AND_IMAGE)
        // onActivityResult matches this same 999 code.
        startActivityForResult(intent, 999)

        // 上传结果
        viewModel.resultLiveData.observe(this) {
            progressDialog.value.dismiss()
        }
    }
}
