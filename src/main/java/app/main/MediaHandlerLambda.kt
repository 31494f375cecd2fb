/*
 * Wires a string-result callback set for one media item. Success is handled by an IndexViewModel
 * built from the view model, the media model and its index. An error logs the stack trace, shows a
 * retry toast and republishes the current upload list.
 */
package app.main

import app.util.LogUtil
import androidx.lifecycle.viewModelScope
import android.util.Log
import app.context.AppContextHolder
import com.calsavia.blj.imagepicker.model.MediaModel
import app.net.request.Callbacks
import app.state.FileUploadState
import app.toast.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MediaHandlerLambda(
    private val viewModel: MainViewModel,
    private val mediaModel: MediaModel,
    private val index: Int,
) : (Callbacks<String>) -> Unit {
    override fun invoke(callbacks: Callbacks<String>) {
        callbacks.onSuccess = IndexViewModel(viewModel, mediaModel, index)
        callbacks.onError = {
            LogUtil.d("ST--->上传异常", Log.getStackTraceString(it))
            ToastUtils.show("上传失败,请重试")

            viewModel.viewModelScope.launch(Dispatchers.Main) {
                viewModel.stateLiveData.postValue(
                    FileUploadState(
                        viewModel.files,
                    ),
                )
            }
        }
    }
}
