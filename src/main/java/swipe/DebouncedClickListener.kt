/*
 * Click listener that runs its action only when more than intervalMillis has passed since the last
 * accepted click; ignored clicks do not restart the wait.
 */
package swipe

import android.view.View

class DebouncedClickListener(
    private val intervalMillis: Long,
    private var action: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > intervalMillis) {
            lastClickTime = now
            action(v)
        }
    }
}
