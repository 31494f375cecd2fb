/*
 * Keeps flexbox wrapping for a RecyclerView while leaving it unable to scroll on either axis.
 */
package com.calsavia.blj.index.widget

import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Both canScrollHorizontally() and canScrollVertically() always return false.
 */
internal class IndexFlexboxLayoutManager : FlexboxLayoutManager {

    protected constructor() : super(null, null, 0, 0)

    override fun canScrollHorizontally(): Boolean = false

    override fun canScrollVertically(): Boolean = false

}
