/*
 * Pager adapter backed by parallel lists of fragments and titles, where each position indexes both
 * lists. addFragment appends to both lists. Once a ViewPager is recorded, addFragment also
 * refreshes the adapter and resets the offscreen page limit. setPrimaryItem tracks the fragment
 * currently shown.
 */
package pager

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

class FragmentListPagerAdapter<F : Fragment>(activity: AppCompatActivity) :
    FragmentPagerAdapter(activity.supportFragmentManager) {

    /**
     * fragments and titles must stay the same length, because getPageTitle looks up titles by the
     * same position.
     */
    val fragments = arrayListOf<F>()
    val titles = arrayListOf<String>()

    private var primaryFragment: F? = null

    var viewPager: ViewPager? = null

    // 预加载屏数
    var offScreenPageLimit: Boolean = true

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /** Each fragment has its own id, so a rebuilt list's pages are its own and not the old ones found by their tags. */
    override fun getItemId(position: Int): Long = System.identityHashCode(fragments[position]).toLong()

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        // This is an identity check, so the cast and store happen only when the shown page
        // changes.
        if (this.primaryFragment !== `object`) {
            this.primaryFragment = `object` as F
        }
    }

    override fun startUpdate(container: ViewGroup) {
        if (container.id == View.NO_ID) {
            throw IllegalStateException("ViewPager with adapter $this requires a view id")
        }
        if (container is ViewPager) {
            viewPager = container
            // When true, every page stays alive, so 4 fragments give a limit of 4; when false, one
            // page is kept on each side.
            container.offscreenPageLimit = if (offScreenPageLimit) {
                count
            } else {
                1
            }
        }
    }

    companion object {
        @JvmStatic
        fun <F : Fragment> addFragment(adapter: FragmentListPagerAdapter<F>, fragment: F, title: CharSequence = "") {
            adapter.fragments.add(fragment)
            adapter.titles.add(title.toString())

            // Without a recorded ViewPager only the lists grow, and the limit is set at the next
            // startUpdate.
            adapter.viewPager?.let {
                adapter.notifyDataSetChanged()
                it.offscreenPageLimit = if (adapter.offScreenPageLimit) {
                    adapter.count
                } else {
                    1
                }
            }
        }
    }
}
