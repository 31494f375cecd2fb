/*
 * Builds and wires the list screen for one home channel. The channel name decides which filter-bar
 * buttons show, the sort options, the type code given to the paging adapter and the grid layout.
 * All setup happens in the constructor. Handler objects and dialog actions receive this instance
 * and call back into its public members, such as filterLoading, showAtFilterBar, styleFilterView,
 * refresh and reload. The lifecycle callbacks it registers are all empty.
 */
package com.calsavia.blj.index.pager.uicomponents

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.home.HomeChildAdapter
import app.index.IndexChildFragment
import app.ui.binding.IndexChildBinding
import b9.addAndCancelFilter
import com.calsavia.blj.commom.common.event.ChannelScope
import com.calsavia.blj.index.dialog.FilterDialog
import com.calsavia.blj.index.dialog.GeneralSortDialog
import com.calsavia.model_core.model.FilterItem
import app.popup.PopupInfo
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import handlers.ChildRowClickHandler
import handlers.collectFilterBarUi
import handlers.FullSpanLookup
import handlers.HeaderSpanLookup
import handlers.LoadStateHandler
import handlers.MultipleFilterClickListener
import handlers.ProductFilterClickListener
import handlers.ProductSortClickListener
import handlers.receiveEvent
import handlers.RetryPagingAction
import handlers.SortToggleClickListener
import app.camera.ViewStateManager
import app.context.AppContextHolder
import app.dimen.DimenUtil
import app.home.GridSpacingDecoration
import app.home.LoadStateFooterAdapter

/**
 * 首页子页容器UI组件
 */
class IndexChildComponents(
    lifecycle: Lifecycle, val channelType: String, val indexChildFragment: IndexChildFragment, val binding: IndexChildBinding
) : DefaultLifecycleObserver {

    private var scrollHelper = ViewStateManager(null as Any?)

    /**
     * Created on first access. The type code comes from getTypeCode; for example, "产品" gives 2.
     */
    val adapter: HomeChildAdapter by lazy { HomeChildAdapter(getTypeCode(channelType)) }

    /**
     * Created on first access. For 视频, 好文 and 方案 the init block calls setList on it, so it is
     * built during construction; for the other channels it is built only when something first
     * reads it.
     */
    val sortDialog: GeneralSortDialog by lazy {
        GeneralSortDialog(indexChildFragment.mCx, GeneralSortSelectFunction(this))
    }

    /**
     * Not created until it is first read; in this class that happens only when tvFilter is tapped.
     */
    val filterDialog: FilterDialog by lazy {
        FilterDialog(indexChildFragment.mCx, FilterConfirmAction(this), FilterResetAction(this))
    }

    init {
        ConcatAdapter()

        // The manager is attached to the list before its idle and captured listeners are
        // registered.
        scrollHelper.wrapTargetView(binding.recy)
        scrollHelper.registerIdleListener()
        scrollHelper.registerCapturedListener()

        lifecycle.addObserver(this)
        // 根据当前数据类型 构建相应的排序项和过滤项
        if (TextUtils.equals("视频", channelType) || TextUtils.equals("好文", channelType)) {
            // The three sort options, with 综合排序 as the only item built with true as its first
            // argument.
            sortDialog.setList(
                mutableListOf(
                    FilterItem(true, name = "综合排序", id = 0), FilterItem(
                        false, name = "最新", id = 1
                    ), FilterItem(false, name = "最热", id = 2)
                )
            )
            // The visibility branches differ only in which buttons they show. A channel name that
            // matches none of them keeps the layout's own visibility and gets no sort list.
            binding.tvFilterSort.setVisibility(View.GONE)
            binding.tvFilterProduct1.setVisibility(View.GONE)
            binding.tvFilterProduct2.setVisibility(View.GONE)
            binding.tvFilterMultiple.setVisibility(View.VISIBLE)
            binding.tvFilter.setVisibility(View.VISIBLE)
        } else if (TextUtils.equals("案例", channelType)) {
            // 案例 shows the sort toggle and the general filter, and has no sort list set here.
            binding.tvFilterSort.setVisibility(View.VISIBLE)
            binding.tvFilterProduct1.setVisibility(View.GONE)
            binding.tvFilterProduct2.setVisibility(View.GONE)
            binding.tvFilterMultiple.setVisibility(View.GONE)
            binding.tvFilter.setVisibility(View.VISIBLE)
        } else if (TextUtils.equals("产品", channelType)) {
            // 产品 shows the sort toggle and both product buttons, but hides tvFilter, so this class
            // never opens filterDialog for this channel.
            binding.tvFilterSort.setVisibility(View.VISIBLE)
            binding.tvFilterProduct1.setVisibility(View.VISIBLE)
            binding.tvFilterProduct2.setVisibility(View.VISIBLE)
            binding.tvFilterMultiple.setVisibility(View.GONE)
            binding.tvFilter.setVisibility(View.GONE)
        } else if (TextUtils.equals("方案", channelType)) {
            // The same three options as 视频 and 好文.
            sortDialog.setList(
                mutableListOf(
                    FilterItem(true, name = "综合排序", id = 0),
                    FilterItem(false, name = "最新", id = 1),
                    FilterItem(false, name = "最热", id = 2)
                )
            )

            binding.tvFilterSort.setVisibility(View.GONE)
            binding.tvFilterProduct1.setVisibility(View.GONE)
            binding.tvFilterProduct2.setVisibility(View.GONE)
            binding.tvFilterMultiple.setVisibility(View.VISIBLE)
            binding.tvFilter.setVisibility(View.VISIBLE)
        }

        // 点击排序
        binding.tvFilterSort.addAndCancelFilter(SortToggleClickListener(this))
        // Each listener is given this instance so that it can restyle buttons and open dialogs
        // through its members.
        binding.tvFilterProduct1.addAndCancelFilter(ProductSortClickListener(this))
        // 综合排序
        binding.tvFilterMultiple.addAndCancelFilter(MultipleFilterClickListener(this))
        binding.tvFilterProduct2.addAndCancelFilter(ProductFilterClickListener(this))
        // 筛选
        binding.tvFilter.setOnClickListener {
            // Reading filterDialog here creates it on the first tap; it is then anchored under the
            // filter bar.
            showAtFilterBar(filterDialog)
        }

        // Scoped to the fragment with ON_DESTROY. Each received loading value is passed to
        // collectFilterBarUi on this instance.
        ChannelScope(indexChildFragment, Lifecycle.Event.ON_DESTROY).launch {
            receiveEvent { loading -> this@IndexChildComponents.collectFilterBarUi(loading) }
        }

        val retry = RetryPagingAction(this)
        val footer = LoadStateFooterAdapter(retry)
        // isolateViewTypes is false, so the item and footer adapters share one view-type space.
        // This concat is handed only to the span lookups; the list's own adapter is set below
        // through withLoadStateFooter with the same footer.
        val concat = ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            adapter, footer
        )

        // 视频 uses a two-column staggered grid, and GAP_HANDLING_NONE stops items from being moved
        // around to fill gaps.
        val layoutManager = if (TextUtils.equals("视频", channelType)) {
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
        } else {
            val manager = if (TextUtils.equals("好文", channelType) || TextUtils.equals(
                    "案例", channelType
                ) || TextUtils.equals("产品", channelType)
            ) {
                // 好文, 案例 and 产品 use a two-column grid with FullSpanLookup.
                GridLayoutManager(indexChildFragment.mCx, 2).also {
                    it.spanSizeLookup = FullSpanLookup(concat, it)
                }
            } else {
                // 方案 and any unmatched channel get HeaderSpanLookup instead.
                GridLayoutManager(indexChildFragment.mCx, 2).also {
                    it.spanSizeLookup = HeaderSpanLookup(concat, it)
                }
            }
            manager
        }
        // The spacing is 12dp converted to pixels and truncated; at a density of 3 that is 36 px.
        binding.recy.addItemDecoration(
            GridSpacingDecoration(
                DimenUtil.applyDimension(
                    AppContextHolder.inst,
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f
                ).toInt()
            )
        )
        binding.recy.layoutManager = layoutManager

        (binding.recy.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        (binding.recy.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // With change animations off and a zero change duration, notifyItemChanged redraws rows in
        // place without a crossfade.
        binding.recy.itemAnimator?.changeDuration = 0L
        binding.recy.setHasFixedSize(true)
        // withLoadStateFooter returns a ConcatAdapter of the adapter and footer, and feeds the
        // adapter's append load state to the footer.
        binding.recy.adapter = adapter.withLoadStateFooter(footer)

        // 绑定列表点击事件
        adapter.onItemClick = ChildRowClickHandler(this)
        // 绑定加载状态
        adapter.addLoadStateListener(LoadStateHandler(this))
    }

    /**
     * Posts to the main thread through the fragment's lifecycleScope, so callers on any thread can
     * use it; the launch is dropped once that scope is cancelled.
     */
    fun filterLoading(isLoading: Boolean) {
        indexChildFragment.lifecycleScope.launch(Dispatchers.Main) {
            binding.filterLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows a popup hanging under the filter bar.
     */
    fun showAtFilterBar(popup: BasePopupView) {
        // A popup without a PopupInfo gets a new one here, so that targetView can be set to anchor
        // it under layoutFilter.
        if (popup.popupInfo == null) popup.popupInfo = PopupInfo()
        popup.popupInfo.targetView = binding.layoutFilter
        popup.show()
    }

    /**
     * Maps a channel name to the adapter's type code. For example, "方案" gives 17, and any unknown
     * name falls back to 1, the same code as 好文.
     */
    fun getTypeCode(param: String): Int {
        if (TextUtils.equals("视频", param)) {
            return 7
        } else if (TextUtils.equals("好文", param)) {
            return 1
        } else if (TextUtils.equals("案例", param)) {
            return 3
        } else if (TextUtils.equals("产品", param)) {
            return 2
        } else if (TextUtils.equals("方案", param)) {
            return 17
        }
        return 1
    }

    /**
     * Set to true by refresh; nothing in this class sets it back to false.
     */
    var refreshPending: Boolean = false

    /** the fragment whose lifecycle the list work follows */
    val owner: LifecycleOwner get() = indexChildFragment

    /** the paging adapter of the list */
    val adapterOwner: HomeChildAdapter get() = adapter

    /** queries the list and the filter data of the channel again */
    fun reload() {
        // Delegates to the fragment, which holds the loading logic.
        indexChildFragment.loadData()
    }

    fun refresh() {
        adapter.snapshot().items.map { it }.toMutableList().clear()
        // All rows are redrawn first. Then the flag is set before adapter.refresh(), so it is
        // already true when that refresh's load-state callbacks arrive.
        adapter.notifyDataSetChanged()
        // 标记正在刷新
        refreshPending = true
        adapter.refresh()
    }

    /**
     * 设置过滤栏按钮样式
     */
    fun styleFilterView(
        view: TextView, isOpened: Boolean, highResId: Int, lowResId: Int
    ) {
        // Opened buttons use the highlight colour and highResId as the end drawable; closed ones
        // use a translucent black with lowResId. The zeros clear the other three drawable
        // positions.
        if (isOpened) {
            view.setTextColor(Color.parseColor("#FFEA3E4F"))
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, highResId, 0)
        } else {
            view.setTextColor(Color.parseColor("#B3000000"))
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, lowResId, 0)
        }
    }

    /**
     * The lifecycle callbacks are all empty, so registering this observer has no effect yet.
     */
    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {
    }
}
