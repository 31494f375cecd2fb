package click

import android.view.View

/**
 * The app's click helper: runs action with the clicked view on every click.
 */
fun View.onClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
