/*
 * Shows a drop-down filter with two linked lists: categories on the left and their options on the
 * right. setData drops categories that have no children and gives the same list to both adapters.
 * Picking a category on the left scrolls the right list to it, and scrolling the right list
 * highlights the matching category on the left. Reset clears every option and category count,
 * sends an empty string to onSelect and closes the popup; confirm only closes it.
 */
package com.calsavia.blj.index.dialog

import app.util.LogUtil
import app.home.IndexFilterLeftAdapter
import app.home.IndexFilterRightAdapter
import android.content.Context
import android.util.Log
import android.util.TypedValue
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.context.AppContextHolder
import click.onClick
import com.calsavia.model_core.model.FilterItem
import com.calsavia.model_core.model.IndexFilterItem
import com.lxj.xpopup.impl.PartShadowPopupView
import app.ui.binding.FilterPopupBinding
import index.R
import scroll.ScrollHelper
import banner.SpaceAdapter

/**
 *  @param context 上下文
 *  @param onSelect 选择事件
 *  @param onEmptyChange 有无符合条件数据回调
 */
public class FilterDialog(
    context: Context?,
    public val onSelect: ((String) -> Unit)?,
    private val onEmptyChange: ((Boolean) -> Unit)?
) : PartShadowPopupView(context) {

    /**
     * Set in onCreate; if a scroll helper runs before that, the error is caught by its runCatching
     * and only logged.
     */
    lateinit var binding: FilterPopupBinding

    val leftAdapter by lazy {
        IndexFilterLeftAdapter()
    }

    private val concatAdapter = ConcatAdapter()

    private val rightAdapter by lazy {
        IndexFilterRightAdapter().apply {
            // Option changes go to FilterSelectAction, which receives both this adapter and the
            // dialog.
            onSelectionChanged = FilterSelectAction(this, this@FilterDialog)
        }
    }

    public override fun getImplLayoutId(): Int {
        return R.layout.popup_filter
    }

    public override fun onCreate() {
        LogUtil.d("ST--->弹窗创建", "gg")
        binding = FilterPopupBinding.bind(popupImplView)
        binding.run {
            sure.background = app.helper.ToastUtils.createDrawable(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5f, AppContextHolder.inst.resources.displayMetrics
                ),
                "#FFEA3E4F",
                "#FFEA3E4F",
                0
            )
            //左侧分类列表
            leftList.layoutManager = LinearLayoutManager(context)
            (leftList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            leftList.adapter = leftAdapter
            leftAdapter.onItemSelected = { i: Int ->
                scrollLeftToPosition(i)
            }
            //右侧属性列表
            rightList.layoutManager = LinearLayoutManager(context)
            // Both scroll helpers pass the same index to the left and right lists, which works
            // because rightAdapter is added first and its positions start at 0.
            rightList.adapter = concatAdapter
            concatAdapter.addAdapter(rightAdapter)
            // A 200 dp blank tail after the options gives the last groups room to scroll up toward
            // the top.
            concatAdapter.addAdapter(
                SpaceAdapter(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 200f, AppContextHolder.inst.resources.displayMetrics
                    ).toInt()
                )
            )
            // Fires on every scroll step, including scrolls started by scrollLeftToPosition, so
            // the left selection is reapplied each time.
            rightList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    syncLeftWithRightScroll()
                }
            })
            reset.onClick {
                rightAdapter.run {
                    // Lists with no data are left alone and are not redrawn.
                    if (!this.mListData.isNullOrEmpty()) {
                        this.mListData.forEach { filterItem ->
                            filterItem.children.forEach {
                                it.isSelect = false
                            }
                        }
                        this.notifyDataSetChanged()
                    }
                }
                //左侧也重置一下
                leftAdapter.run {
                    if (!this.mListData.isNullOrEmpty()) {
                        this.mListData.forEach {
                            it.isSelected = false
                            it.totalItemSelect = 0
                        }
                        this.notifyDataSetChanged()
                    }
                }
                onSelect?.invoke("")
                dismiss()
            }
            sure.onClick {
                dismiss()
            }
        }
    }

    /**
     * Categories that carry only tomCategory get it copied into children, changing the caller's
     * items in place. Any category still without children is then dropped. For example, A (3
     * children), B (2 tomCategory) and C (none) gives [A, B]. If anything remains, both adapters
     * share that same list and onEmptyChange(false) fires. Otherwise the adapters keep their old
     * data and onEmptyChange(true) fires.
     */
    public fun setData(list: List<IndexFilterItem>) {
        list.forEach {
            if (!it.tomCategory.isNullOrEmpty() && it.children.isNullOrEmpty()) {
                it.children = it.tomCategory
            }
        }
        val mList = mutableListOf<IndexFilterItem>()
        list.forEach { item ->
            if (!item.children.isNullOrEmpty()) {
                mList.add(item)
            }
        }
        if (mList.isNotEmpty()) {
            leftAdapter.run {
                this.mListData = mList
                notifyDataSetChanged()
            }
            rightAdapter.run {
                this.mListData = mList
                notifyDataSetChanged()
            }
            onEmptyChange?.invoke(false)
        } else onEmptyChange?.invoke(true)
    }

    public var onItemSelect: ((FilterItem) -> Unit)? = null

    /**
     * 滚动到指定位置
     */
    private fun scrollLeftToPosition(position: Int) {
        // Any exception, such as an index out of range, is logged and swallowed.
        runCatching {
            leftAdapter.run {
                //设置选中
                selectPosition(position)
                //左侧定位到指定位置
                binding.run {
                    ScrollHelper.scrollTo(leftList, position)
                }
            }
            //右侧定位到指定位置
            (binding.rightList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        }.onFailure {
            LogUtil.d("ST--->数组越界的Exception1", Log.getStackTraceString(it))
        }
    }

    /**
     * 右侧滚动监听，左侧item跟随
     */
    private fun syncLeftWithRightScroll() {
        runCatching {
            binding.run {
                //获取右侧列表第一个可见的位置
                val first = (rightList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                LogUtil.d("ST--->获取首个滑动可见的位置", first)
                //滚动到指定条目
                ScrollHelper.scrollTo(leftList, first)
                leftAdapter.selectPosition(first)
            }
        }.onFailure {
            LogUtil.d("ST--->数组越界Exception2", Log.getStackTraceString(it))
        }
    }
}
