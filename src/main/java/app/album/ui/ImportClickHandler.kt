/*
 * On a click, runs SetDataCoroutine on the IO dispatcher inside the activity's lifecycle scope, so
 * destroying the activity cancels it.
 */
package app.album.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.calsavia.blj.album.AlbumActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImportClickHandler(
    private val activity: AlbumActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.lifecycleScope.launch(Dispatchers.IO) { SetDataCoroutine(activity).run() }
    }
}
