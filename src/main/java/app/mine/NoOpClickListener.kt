package app.mine

import android.view.View

/**
 * Click action that does nothing.
 */
internal object NoOpClickListener : (View) -> Unit {

    override fun invoke(it: View) {}
}
