/*
 * Shows the home page inside a pager. On view creation it builds IndexComponents, starts five
 * view-model loads in parallel and passes view-model events on to the components. Becoming visible
 * triggers the user-info alert, and each resume runs two more checks at the same time.
 */
package app.index

import app.util.LogUtil
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import app.resources.LayoutRes
import app.ui.binding.IndexBinding
import com.calsavia.blj.index.pager.uicomponents.IndexComponents
import fragments.BaseFragmentPager
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class IndexFragment : BaseFragmentPager() {

    private val viewModel: IndexViewModel by viewModels()

    private val binding by lazy { IndexBinding.bind(childView) }

    private lateinit var components: IndexComponents

    override fun getLayoutId(): Int {
        return LayoutRes.fragment_index
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showContent()
        baseBinding.root.setPadding(0, 0, 0, 0)

        // Assigned before the event observer is registered below, because that observer calls
        // components.handleEvent.
        components = IndexComponents(viewLifecycleOwner.lifecycle, this, binding)
        loadData()
        // distinctUntilChanged drops an event equal to the one before it, so a repeated identical
        // event is handled once; observation ends with the view lifecycle.
        viewModel.events.asLiveData().distinctUntilChanged().observe(viewLifecycleOwner) { components.handleEvent(it) }
    }

    private fun loadData() {
        // Each async returns 1 once its call finishes, so the awaits below add up to the finished
        // requests, 5 when all succeed.
        val data1 = lifecycleScope.async { viewModel.countOne(); 1 }
        val data2 = lifecycleScope.async { viewModel.shopBanner(); 1 }
        val data3 = lifecycleScope.async { viewModel.loadMenu(); 1 }
        val data4 = lifecycleScope.async { viewModel.homeCounts(); 1 }
        val data5 = lifecycleScope.async { viewModel.clientPermission(); 1 }
        // Awaits the five in order; the total is only logged.
        lifecycleScope.launch {
            val count =
                data1.await() + data2.await() + data3.await() + data4.await() + data5.await()
            LogUtil.d("ST--->请求的总数", count)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called through the BaseFragmentPager hook, so the user-info alert is fetched each time the
     * page becomes visible.
     */
    override fun onVisible() {
        LogUtil.d("ST--->首页可见", "sss")
        viewModel.userInfoAlert()
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d("ST--->首页可见", "hhhh")
        // Both checks run at the same time on every resume; their sum is thrown away, so the
        // launch only waits for them.
        lifecycleScope.launch {
            val data6 = lifecycleScope.async { viewModel.checkAlert(); 1 }
            val data7 = lifecycleScope.async { viewModel.checkStoreCoupon(); 1 }
            data6.await() + data7.await()
        }
    }
}
