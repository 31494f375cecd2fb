// Stand-in for MultiStatePage (com.github.Zhao-Yan-Yan:MultiStatePage, JitPack only): the page-state
// base class that the app's states (EmptyState, ErrorState, LoadingState, ContentState) extend and
// that com.zy.multistatepage.MultiStateContainer (the app's own copy) shows.
package com.zy.multistatepage

import android.content.Context
import android.view.LayoutInflater
import android.view.View

abstract class MultiState {

    /** Builds this state's view; the container adds it over the (hidden) content view. */
    abstract fun onCreateMultiStateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View

    /** Binds data and listeners to the view just built. */
    abstract fun onMultiStateViewCreate(view: View)
}
