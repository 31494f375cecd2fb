package app.imagepicker

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.calsavia.blj.imagepicker.model.MediaModel

/**
 * Defaults give a not-OK result with an empty list.
 */
data class PickerCallBackData(
    val isOK:Boolean=false,
    val imgList:ArrayList<MediaModel> = ArrayList()
)

/** The picker's answer as its activity result: OK with the picks (extra "photos"), or cancelled. */
@Suppress("UNCHECKED_CAST")
fun ActivityResult.toPickerData() = PickerCallBackData(
    resultCode == Activity.RESULT_OK,
    data?.getSerializableExtra("photos") as? ArrayList<MediaModel> ?: ArrayList()
)
