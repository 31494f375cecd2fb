/*
 * Marks the chosen tab as selected, redraws the tabs, then moves the pager to the same index.
 */
package app.main

import com.calsavia.blj.main.BljMainActivity

class TabSelectLambda(
    private val activity: BljMainActivity,
) : (Int) -> Unit {
    override fun invoke(index: Int) {

        activity.tabAdapter.run {
            selectedIndex = index
            updateTabs()
        }

        activity.binding.viewPager.setCurrentItem(index)
    }
}
