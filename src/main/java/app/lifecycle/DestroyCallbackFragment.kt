/*
 * Fragment that runs a supplied action after the framework's own onDestroy, then clears it so it
 * cannot run twice.
 */
package app.lifecycle

import android.annotation.SuppressLint
import android.app.Fragment

class DestroyCallbackFragment @SuppressLint("ValidFragment") constructor(
    var onDestroyAction: (() -> Unit)?,
) : Fragment() {

    override fun onDestroy() {
        super.onDestroy()
        onDestroyAction?.invoke()
        onDestroyAction = null
    }

}
