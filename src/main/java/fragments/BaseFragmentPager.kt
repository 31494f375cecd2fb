/*
 * Hosts a subclass's page layout inside a shared frame with a top bar and divider. onViewCreated
 * inflates getLayoutId into the main container, hands that container to a ViewStateManager, pads
 * the root below the status bar and makes the back icon finish the host activity. The top bar and
 * divider are hidden only on IndexFragment. Resume calls onVisible while the fragment is not
 * hidden.
 */
package fragments

import app.util.LogUtil
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.calsavia.blj.commom.R
import app.binding.main.FragmentBasePagerBinding
import app.index.IndexFragment
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.camera.ViewStateManager
import click.onClick
import app.context.AppContextHolder
import viewbinding.FragmentViewBindingDelegate

abstract class BaseFragmentPager : PermissionFragment(R.layout.fragment_base_pager) {

    val baseBinding by FragmentViewBindingDelegate(
        FragmentBasePagerBinding::class.java, this
    )

    /**
     * Holds the inflated page root from onViewCreated on; as a lateinit, reading it before then
     * throws.
     */
    lateinit var childView: View
    abstract fun getLayoutId(): Int
    private val cache = mutableMapOf<Any, Any?>()

    // 延迟初始化 activity

    val hostActivity: FragmentActivity by lazy {
        // Resolved on first read, so that read must happen while the fragment is attached, because
        // requireActivity throws otherwise.
        WeakReference(requireActivity()).get() ?: throw IllegalArgumentException("activity is null")
    }

    private var stateController = ViewStateManager(null as Any?)

    fun showContent() {
        lifecycleScope.launch(Dispatchers.Main) {
            stateController.registerCapturedListener()
        }
    }

    // 如果你需要清除缓存
    override fun clearCache() {
        cache.clear()
    }

    override fun onDestroyView() {
        stateController.clearContainer()
        // super.onDestroyView already calls clearCache, which dispatches to the override above, so
        // this class's map is emptied there too.
        super.onDestroyView()
        clearCache()
    }

    /**
     * Called each time the page is shown to the user: on every resume while it is not hidden.
     */
    open fun onVisible() {
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            onVisible()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val startTime = System.currentTimeMillis()
        layoutInflater.inflate(
            getLayoutId(), baseBinding.mainLayout, true
        )
        // With attachToRoot true the page root is appended to mainLayout, so index 0 is that root
        // only while mainLayout starts out empty.
        childView = baseBinding.mainLayout.getChildAt(0)
        LogUtil.d("添加布局耗时：", System.currentTimeMillis() - startTime)
        stateController.wrapTargetView(baseBinding.mainLayout)

        baseBinding.root.setPadding(

            0, AppContextHolder.statusBarHeight(requireContext()), 0, 0
        )

        //设置返回键
        baseBinding.topBar.backIcon.onClick {
            hostActivity.finish()
        }

        stateController.registerIdleListener()

        baseBinding.topBar.root.visibility = if (this !is IndexFragment) {
            View.VISIBLE
        } else {
            View.GONE
        }

        baseBinding.lineView.visibility = if (this !is IndexFragment) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
