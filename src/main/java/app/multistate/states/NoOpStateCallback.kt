/*
 * Accepts any state and does nothing, serving as a non-null default callback.
 */
package app.multistate.states

import com.zy.multistatepage.MultiState

object NoOpStateCallback : (MultiState) -> Unit {
    override fun invoke(state: MultiState) {
    }
}
