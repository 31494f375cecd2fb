package app.main

import android.util.Log
import app.core.AppContextHolder
import app.log.statusText
import app.media.MediaModel
import app.net.request.Callbacks
import app.state.FileUploadState
import app.toast.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MediaHandlerLambda(
    private val viewModel: BrowserViewModel,
    private val mediaModel: MediaModel,
    private val index: Int,
) : (Callbacks) -> Unit {
    override fun invoke(callbacks: Callbacks) {
        // Success handling goes to IndexViewModel, which gets the media model and this item's
        // index.
        callbacks.onSuccess = IndexViewModel(viewModel, mediaModel, index)
        callbacks.onError = {
            statusText("ST--->上传异常", Log.getStackTraceString(it))
            ToastHelper.show("上传失败,请重试")

            AppContextHolder.scopeOf(viewModel).launch(Dispatchers.Main) {
                viewModel.stateLiveData.post(
                    FileUploadState(
                        viewModel.files,
                    ),
                )
            }
        }
    }
}
