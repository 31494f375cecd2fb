/*
 * Sets the given ActivityBinding's binding to null when invoked.
 */
package valtalor

import androidx.viewbinding.ViewBinding

class ClearActivityBinding<T: ViewBinding>(private val activityBinding: ActivityBinding<T>): ()->Unit {
    override fun invoke() {
        activityBinding.binding = null
    }
}
