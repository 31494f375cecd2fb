/*
 * Switches an activity's state container to its empty state.
 */
package fragments

import com.calsavia.blj.commom.base.BasePagerActivity
import com.zy.multistatepage.MultiStateContainer
import app.multistate.states.EmptyState
import app.multistate.states.NoOpStateCallback
import app.multistate.states.StateListenerAdapter

/**
 * A null target does nothing; a non-null target that is not a MultiStateContainer makes the cast
 * throw.
 */
fun ShowEmptyCoroutine(activity: BasePagerActivity) {
    (activity.stateLayoutManager.target as MultiStateContainer?)?.showState(
        EmptyState::class.java,
        StateListenerAdapter(NoOpStateCallback)
    )
}
