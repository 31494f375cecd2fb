/*
 * Defines the loading page, which only inflates layout_loading. onMultiStateViewCreate sets
 * nothing up, so the layout alone decides what appears.
 */
package app.multistate.states

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.res.LayoutRes
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

class LoadingState : MultiState() {
    override fun onCreateMultiStateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View = inflater.inflate(LayoutRes.layout_loading, container, false)

    override fun onMultiStateViewCreate(view: View) {

    }
}
