package base

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Fragment of one layout. [onLazyLoad] runs on the first resume only, [onVisible] on every resume;
 * [mCx] is the host context from attach on.
 */
abstract class BaseFragment(layoutId: Int) : Fragment(layoutId) {

    lateinit var mCx: Context

    private var loaded = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mCx = context
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            onLazyLoad()
        }
        onVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new view loads its data again on its first resume.
        loaded = false
    }

    /** first time this fragment is shown */
    open fun onLazyLoad() {}

    /** each time this fragment is shown */
    open fun onVisible() {}

    /** drops data kept for the view */
    open fun clearCache() {}
}
