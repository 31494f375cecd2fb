/*
 * Wraps a splash activity as a no-argument callback that launches actionToMainContent in the
 * activity's lifecycle scope.
 */
package app.browser

import androidx.lifecycle.lifecycleScope
import com.calsavia.blj.SplashBljActivity
import kotlinx.coroutines.launch

class ActionToMainReference(receiver: Any) : () -> Unit {

    /**
     * The cast runs at construction and throws ClassCastException for any other type.
     */
    private val receiver: SplashBljActivity = receiver as SplashBljActivity

    override fun invoke() {
        receiver.lifecycleScope.launch {
            receiver.actionToMainContent()
        }
    }
}
