package app.imagepicker

import com.calsavia.blj.imagepicker.model.MediaModel

/**
 * Defaults give a not-OK result with an empty list.
 */
data class PickerCallBackData(
    val isOK:Boolean=false,
    val imgList:ArrayList<MediaModel> = ArrayList()
)
