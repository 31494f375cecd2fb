package app.imagepicker

import app.media.MediaModel

/**
 * Defaults give a not-OK result with an empty list.
 */
data class PickerCallBackData(
    val isOK:Boolean=false,
    val imgList:ArrayList<MediaModel> = ArrayList()
)
