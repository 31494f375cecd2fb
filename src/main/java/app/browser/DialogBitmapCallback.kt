/*
 * Forwards each received bitmap to the activity's view model through submitBitmap.
 */
package app.browser

import android.graphics.Bitmap
import com.calsavia.blj.DialogBrowserActivity

class DialogBitmapCallback(private val activity : DialogBrowserActivity) : (Bitmap) -> Unit {
    override fun invoke(p1: Bitmap) {
        activity.viewModel.submitBitmap(p1)
    }
}
