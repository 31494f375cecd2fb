/*
 * Builds the home screen from its binding and keeps it current. The constructor stacks four header
 * adapters into one list, adds a tab and an IndexChildFragment for each entry of CHANNELS, and
 * wires refresh, the pager and the bottom card buttons. The view model is scoped to the fragment,
 * and its events come back through handleEvent, which swaps adapter data or tab labels. The
 * pager's page callback flags exactly one page as selected, and childComponents reads that flag to
 * find the page on screen.
 */
package com.calsavia.blj.index.pager.uicomponents

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.core.CallbackDispatcher
import app.home.BannerAdapter
import app.home.MorningCardAdapter
import app.home.ShopMenuAdapter
import app.home.TopDataAdapter2
import app.index.IndexChildFragment
import app.index.IndexFragment
import app.index.IndexViewModel
import app.net.ApiResult
import app.net.request.doOnSuccess
import app.res.AppConfig
import app.state.DataState
import app.state.HomeCountState
import app.state.IndexBottomFloatCloseState
import app.state.IndexBottomFloatState
import app.state.MorningState
import app.state.ShopBannerState
import app.state.TopDataState
import app.state.UserPermState
import app.state.UserinfoIndexAlertState
import app.ui.binding.IndexBinding
import app.ui.binding.IndexTabTextBinding
import beldevo.ViewPager2Delegate
import com.calsavia.blj.index.widget.IndexSwipeRefreshLayout
import com.calsavia.model_core.model.CommonResponse
import com.calsavia.model_core.model.HomeTabCountsResponse
import com.calsavia.model_core.model.IndexBottomFloatResponse
import com.calsavia.model_core.model.ShopBannerResponse
import com.calsavia.model_core.model.UserInfoAlertResponse
import com.calsavia.model_core.model.UserPermsResponse
import handlers.UserInfoAlertHandler
import route.RouteNavigator

/**
 * 首页UI组件: the header list (counts, banner, menu, morning card), the channel tabs with one
 * IndexChildFragment page each, pull-to-refresh and the bottom float card. Home events from
 * IndexViewModel arrive in [handleEvent].
 */
class IndexComponents(
    lifecycle: Lifecycle, val fragment: IndexFragment, val binding: IndexBinding
) : DefaultLifecycleObserver {

    /**
     * ViewModelProvider keyed on the fragment returns the same IndexViewModel for as long as the
     * fragment's view model store lives.
     */
    @JvmField
    val viewModel: IndexViewModel = ViewModelProvider(fragment)[IndexViewModel::class.java]

    @JvmField
    val refreshLayout: IndexSwipeRefreshLayout = binding.refreshLayout

    /** the channel pages, in tab order */
    @JvmField
    val childFragments = ArrayList<IndexChildFragment>()

    /** set once the current channel list has been refreshed by a home refresh */
    var refreshed = false

    private val topDataAdapter = TopDataAdapter2()
    /**
     * Reading viewLifecycleOwner throws when the fragment has no view, so these components must be
     * built after the fragment's view is created.
     */
    private val bannerAdapter = BannerAdapter(fragment.viewLifecycleOwner)
    private val shopMenuAdapter = ShopMenuAdapter()
    private val morningCardAdapter = MorningCardAdapter()

    /** the components of the channel page on screen */
    val childComponents: IndexChildComponents
        get() = (childFragments.firstOrNull { it.selected } ?: childFragments[binding.viewPager.currentItem]).components

    init {
        lifecycle.addObserver(this)
        binding.topRecy.layoutManager = LinearLayoutManager(fragment.requireContext())
        // ConcatAdapter shows its adapters in argument order, so the order here is the
        // top-to-bottom order of the header.
        binding.topRecy.adapter = ConcatAdapter(topDataAdapter, bannerAdapter, shopMenuAdapter, morningCardAdapter)

        // One tab and one page per channel.
        for (channel in CHANNELS) {
            val tab = IndexTabTextBinding.inflate(LayoutInflater.from(fragment.requireContext()))
            tab.text.text = channel
            binding.tabLayout.addView(tab.root)
            // Tab i and page i come from the same channel, which the by-index count labels in
            // handleEvent rely on.
            childFragments.add(IndexChildFragment.newInstance(channel))
        }
        binding.viewPager.adapter = object : FragmentStateAdapter(fragment) {
            // Pages are looked up in childFragments by position, so count and order follow
            // CHANNELS.
            override fun getItemCount(): Int = childFragments.size
            override fun createFragment(position: Int): Fragment = childFragments[position]
        }
        // With five channels a limit of five keeps each other page within the retained range once
        // created.
        binding.viewPager.offscreenPageLimit = CHANNELS.size
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Exactly one page ends up selected, the one at position.
                childFragments.forEachIndexed { index, page -> page.selected = index == position }
            }
        })
        ViewPager2Delegate(binding.viewPager, binding.tabLayout, null)
        binding.tabLayout.setCurrentItem(0, false, false)

        // Pull-to-refresh reloads the channel page on screen (CallbackDispatcher.onRefresh).
        refreshLayout.setOnRefreshListener(CallbackDispatcher(this, 0))

        // The card itself is hidden later, in handleEvent, once an IndexBottomFloatCloseState
        // arrives with a success.
        binding.ivCancel.setOnClickListener { viewModel.closeAlert() }
        binding.tvClick.setOnClickListener {
            RouteNavigator.startActivityPager(it.context, "浏览器", arrayOf("html" to AppConfig.userInfoVipUrl()))
        }
    }

    /**
     * Feeds one home event into the header list, the tabs or the bottom float card.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleEvent(state: DataState) {
        // States not listed here fall through and change nothing.
        when (state) {
            is TopDataState -> {
                // Replaces the whole list and rebinds every row.
                topDataAdapter.items.clear()
                topDataAdapter.items.addAll(state.data)
                topDataAdapter.notifyDataSetChanged()
            }
            is ShopBannerState -> (state.data as ApiResult<ShopBannerResponse>).doOnSuccess {
                bannerAdapter.banners.clear()
                bannerAdapter.banners.addAll(it.data)
                bannerAdapter.notifyDataSetChanged()
            }
            is UserPermState -> (state.data as ApiResult<UserPermsResponse>).doOnSuccess {
                // The permission response is not read here; the menu is only rebound.
                shopMenuAdapter.notifyDataSetChanged()
            }
            is MorningState -> {
                morningCardAdapter.data = state.data
                morningCardAdapter.notifyDataSetChanged()
            }
            is HomeCountState -> (state.data as ApiResult<HomeTabCountsResponse>).doOnSuccess {
                val counts = it.data
                // Counts pair with CHANNELS by index: with videoCount 12 the first tab reads
                // 视频(12). A sixth channel needs a sixth value here, or values[i] throws.
                val values = listOf(counts.videoCount, counts.articleCount, counts.schemeCount, counts.productCount, counts.vrCount)
                for (i in CHANNELS.indices) {
                    // getChildAt returns null past the last child, and that tab is then skipped.
                    val tab = binding.tabLayout.getChildAt(i) ?: continue
                    IndexTabTextBinding.bind(tab).text.text = CHANNELS[i] + "(" + values[i] + ")"
                }
            }
            is IndexBottomFloatState -> (state.data as ApiResult<IndexBottomFloatResponse>).doOnSuccess {
                // A count of 0 or less hides the card, 1 or more shows it.
                binding.cvBottomFloat.visibility = if (it.data > 0) View.VISIBLE else View.GONE
            }
            is IndexBottomFloatCloseState -> (state.data as ApiResult<CommonResponse>).doOnSuccess {
                binding.cvBottomFloat.visibility = View.GONE
            }
            is UserinfoIndexAlertState -> (state.data as ApiResult<UserInfoAlertResponse>).doOnSuccess(UserInfoAlertHandler)
        }
    }

    /**
     * Sets the number of tabs, pages, retained pages and count labels.
     */
    companion object {
        /** channel names, in tab order; IndexChildComponents maps each to its list type */
        val CHANNELS = listOf("视频", "好文", "案例", "产品", "方案")
    }
}
