package com.calsavia.blj.index.widget

import android.content.Context
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Both canScrollHorizontally() and canScrollVertically() always return false.
 */
internal class IndexFlexboxLayoutManager : FlexboxLayoutManager {

    constructor(context: Context) : super(context)

    override fun canScrollHorizontally(): Boolean = false

    override fun canScrollVertically(): Boolean = false

}
