/*
 * Receives image upload results for MainViewModel. A success appends the file's name and path to
 * the shared files list. Both outcomes then publish that list as a FileUploadState on the main
 * dispatcher.
 */
package app.main

import app.util.LogUtil
import androidx.lifecycle.viewModelScope
import app.context.AppContextHolder
import app.state.FileUploadState
import app.upload.ImageUploader
import com.calsavia.model_core.model.FileUploadItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * bitmap上传结果回调
 */
class UploadCallback(
    private val viewModel: MainViewModel,
) : ImageUploader.UploadListener {
    override fun onSuccess(name: String, path: String) {
        // The item is added before the launch, so the state posted below already includes it.
        viewModel.files.add(FileUploadItem(name, path))
        LogUtil.d("ST--->上传bitmap成功", name)
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.stateLiveData.postValue(
                FileUploadState(
                    viewModel.files,
                ),
            )
        }
    }

    /**
     * A failure adds nothing but still posts the current list, just as the error path in
     * MediaHandlerLambda does.
     */
    override fun onFailure(name: String?) {
        LogUtil.d("ST--->上传bitmap失败", name)
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.stateLiveData.postValue(
                FileUploadState(
                    viewModel.files,
                ),
            )
        }
    }

}
