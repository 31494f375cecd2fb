/*
 * Click handler object that finishes the held activity, ignoring the clicked view.
 */
package fragments

import android.view.View
import com.calsavia.blj.commom.base.BasePagerActivity

class ActivityFinisher(private val activity: BasePagerActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
