package com.calsavia.blj.commom.file

import app.upload.ImageUploader
import app.util.LogUtil
import com.calsavia.blj.imagepicker.model.MediaModel
import viewmodel.FileUploadViewModel

/**
 * Uploads one picked file. Each uploaded address is added to [FileUploadViewModel.uploadedFiles];
 * the result is posted when all picked files are uploaded, or at once when one upload fails.
 */
suspend fun uploadItem(fileName: String, viewModel: FileUploadViewModel, media: MediaModel) {
    ImageUploader.upload(media.path, object : ImageUploader.UploadListener {
        override fun onSuccess(name: String, path: String) {
            LogUtil.d("ST--->上传成功", fileName)
            viewModel.uploadedFiles.add(name)
            if (viewModel.uploadedFiles.size == viewModel.mediasList.size) {
                viewModel.resultLiveData.postValue(viewModel.uploadedFiles.toList())
            }
        }

        override fun onFailure(name: String?) {
            LogUtil.d("ST--->上传失败", fileName)
            viewModel.resultLiveData.postValue(viewModel.uploadedFiles.toList())
        }
    })
}
