package app.main

import com.calsavia.blj.imagepicker.model.MediaModel

/**
 * Success of one media upload (the online address): recorded like UploadCallback2 does, so the
 * FileUploadState follows once every picked media has answered.
 */
class IndexViewModel(
    private val viewModel: MainViewModel,
    private val media: MediaModel,
    private val index: Int,
) : (String) -> Unit {
    override fun invoke(url: String) {
        UploadCallback2(viewModel, media, index).onSuccess(url, media.path)
    }
}
