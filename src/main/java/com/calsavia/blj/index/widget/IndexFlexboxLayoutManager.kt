package com.calsavia.blj.index.widget

import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Both q() and r() always return false.
 */
internal class IndexFlexboxLayoutManager : FlexboxLayoutManager {

    protected constructor() : super(null, null, 0, 0)

    override fun q(): Boolean = false

    override fun r(): Boolean = false

}
