package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.blj.imagepicker.model.MediaModel

/**
 * State of the file-upload page: the picked media, the addresses of the files uploaded so far,
 * and the result posted once every upload has finished (or one has failed).
 */
class FileUploadViewModel : ViewModel() {

    val mediasList = mutableListOf<MediaModel>()

    val uploadedFiles = mutableListOf<String>()

    val resultLiveData = MutableLiveData<List<String>>()
}
