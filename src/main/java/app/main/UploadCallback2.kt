/*
 * Listens for one media file's upload, holding that file and an item index. Each success adds an
 * item to the view model's shared uploadedItems and mediaMap. Once uploadedItems reaches the size
 * of pendingItems, the list is sorted by index and posted as a FileUploadState. A failure posts
 * the list as it stands, so the reply can hold fewer items than are pending.
 */
package app.main

import app.util.LogUtil
import androidx.lifecycle.viewModelScope
import app.upload.ImageUploader
import app.util.toJson
import com.calsavia.blj.imagepicker.model.MediaModel
import com.calsavia.model_core.model.FileUploadItem
import app.state.FileUploadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 单个媒体文件的上传回调
 */
class UploadCallback2(
    private val viewModel: MainViewModel,
    private val media: MediaModel,
    private val itemIndex: Int
) : ImageUploader.UploadListener {
    override fun onSuccess(id:String, path: String) {
        this.viewModel.uploadedItems.add(FileUploadItem(id,path,media.originalPath,media.bucketName, media.size,media.width, media.height,itemIndex))
        viewModel.mediaMap[id] = media
        LogUtil.d("ST--->上传成功",id)
        // Completion is decided by count, not by order: with 3 pending, whichever success comes
        // third sorts the list and posts it.
        if(this.viewModel.uploadedItems.size == this.viewModel.pendingItems.size) {
            // 按照 index 排序
            if (viewModel.uploadedItems.size > 1) {
                viewModel.uploadedItems.sortWith(IndexComparator())
            }
            LogUtil.d("ST--->删上传完毕返回的列表", this.viewModel.uploadedItems.toJson())
            this.viewModel.viewModelScope.launch(Dispatchers.Main) {
                viewModel.stateLiveData.postValue(FileUploadState(viewModel.uploadedItems))
            }
        }
    }

    override fun onFailure(requestId: String?) {
        LogUtil.d("ST--->上传失败",requestId)
        this.viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.stateLiveData.postValue(FileUploadState(viewModel.uploadedItems))
        }
    }
    class IndexComparator : java.util.Comparator<FileUploadItem> {
        override fun compare(o1: FileUploadItem, o2: FileUploadItem): Int {
          // Sorts ascending by the itemIndex given at construction.
          return compareValues(o1.index, o2.index)
        }

    }
}
