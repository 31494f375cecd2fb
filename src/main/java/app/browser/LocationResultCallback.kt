package app.browser

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.helper.ToastUtils
import com.calsavia.model_core.model.LocationInfoBean

/**
 * The result of a page a browser host opened for its page (BrowserActivity, BrowserTestActivity): a place chosen on
 * SearchPOIActivity goes back to the page as the chooseLocation reply, as DialogBrowserResultHandler and
 * BrowserResultObserver send it.
 */
class LocationResultCallback(private val reply: (String) -> Unit) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val location = result.data?.extras?.getSerializable("location") as LocationInfoBean? ?: return
        reply(ToastUtils.reusableInstance.buildLocationResult(location))
    }
}
