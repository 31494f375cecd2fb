/*
 * Passes a bitmap delivered through the click callback straight to the activity's view model via
 * submitBitmap.
 */
package app.browser

import android.graphics.Bitmap
import app.ui.ClickCallback
import com.calsavia.blj.BrowserActivity

/**
 * Bitmap的回调
 */
class BitmapHandler(val activity: BrowserActivity) : ClickCallback<Bitmap> {
    override fun invoke(p1: Bitmap) {
        val flag = BrowserActivity.DEFAULT_FLAG
        activity.viewModel.submitBitmap(p1)
    }
}
