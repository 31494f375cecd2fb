package app.view.listeners

/**
 * The pager side of a tab layout: reports the current page and moves the pager when a tab is
 * selected (com.angcyo.tablayout.DslTabLayout.setupViewPager).
 */
interface PageCountProvider {

    fun getCurrentPage(): Int

    fun onTabSelected(fromIndex: Int, toIndex: Int, fromClick: Boolean)
}
