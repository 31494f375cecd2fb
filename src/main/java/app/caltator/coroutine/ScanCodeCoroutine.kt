/*
 * Opens the scan activity supplied by RouteNavigator with a slide-in-right and slide-out-left
 * transition.
 */
package app.caltator.coroutine

import android.app.ActivityOptions
import android.content.Intent
import androidx.core.app.ActivityCompat
import com.calsavia.blj.R
import com.calsavia.blj.js.CaltaTor
import route.RouteNavigator

class ScanCodeCoroutine(private val kit:CaltaTor) {
    /**
     * 带转场动画打开扫码页面，并等待其返回结果
     * */
    suspend operator fun invoke() {

            val intentActivity = RouteNavigator.createScanActivity()
            val options = ActivityOptions.makeCustomAnimation(
                kit.getActivity(), R.anim.slide_in_right, R.anim.slide_out_left
            )

            // Only the runtime class of the created activity is used here; the system builds its
            // own instance from this intent.
            val intent = Intent(kit.getActivity(), intentActivity::class.java)

            // Request code 1 identifies this launch when the result comes back to the host
            // activity's onActivityResult.
            ActivityCompat.startActivityForResult(
                kit.getActivity(), intent, 1, options.toBundle()
            )
    }
}
