/*
 * Shows one home channel page, chosen by a string index passed as an argument, as a paged list
 * with a filter bar. onCreate reads the index, and onViewCreated builds IndexChildComponents from
 * the binding and observes the view model: filter events fill the filter popup, and each paging
 * flow from listFlowAlias is handed to collectListPaging. loadData, run on each lazy load, sets
 * the query parameters, restarts the paging collection that emits into listFlow, and alongside it
 * requests a channel-specific list. onPause saves the recycler's layout state and
 * onViewStateRestored puts it back.
 */
package app.index

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.resources.LayoutRes
import app.util.LogUtil
import app.ui.binding.IndexChildBinding
import base.BaseFragment
import com.calsavia.blj.index.pager.uicomponents.IndexChildComponents
import handlers.collectListPaging
import handlers.FilterResponseHandler
import app.net.ApiResult
import app.net.request.doOnSuccess
import app.state.IndexFilterState
import com.calsavia.model_core.model.IndexFilterResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import viewbinding.FragmentViewBindingDelegate
import java.lang.ref.WeakReference

class IndexChildFragment : BaseFragment(LayoutRes.fragment_index_child){

    /**
     * Assigned only in onViewCreated; reading components or calling loadData or refresh earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var indexChildComponents: IndexChildComponents

    private var paramIndex: String? = null

    /**
     * Kept so each loadData cancels the previous paging collection before starting a new one.
     */
    private var pagingJob: Job? = null

    /** the page shown in the home tab pager */
    var selected = false

    val components: IndexChildComponents get() = indexChildComponents

    //恢复recycle列表高度的
    private var savedLayoutState: Parcelable? = null

    //绑定当前ui
    private val bindingDelegate = FragmentViewBindingDelegate(IndexChildBinding::class.java,this)

    private val binding: IndexChildBinding get() = bindingDelegate.getValue(this,::binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paramIndex = arguments?.getString(ARG_PARAM_INDEX)
    }

    override fun onPause() {
        LogUtil.d("ST--->被挂起",paramIndex.toString())
        // Stays null when the list has no layout manager, so nothing is restored later.
        savedLayoutState = binding.recy.layoutManager?. run {
            onSaveInstanceState()
        }
        super.onPause()
    }

    //页面数据源
    val viewModel: IndexChildViewModel by viewModels()

    //注入activity
    private val activityLazy by lazy {
        WeakReference(requireActivity()).get() ?: throw IllegalArgumentException(("activity is null"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
        indexChildComponents = IndexChildComponents(
            viewLifecycleOwner.lifecycle,
            paramIndex ?: "",this,
            binding
        )
        LogUtil.d("ST--->重建onCreate","gg")

        binding.ivLayoutTopBg.visibility = View.GONE
        binding.layoutFilter.setBackgroundColor(Color.parseColor("#00000000"))
        binding.layoutFilter.post {
            binding.layoutFilter.bottom
        }

        // Observing through viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.events.asLiveData().observe(viewLifecycleOwner){
            // The channel's filter data fills the filter popup.
            if (it is IndexFilterState) {
                @Suppress("UNCHECKED_CAST")
                (it.data as ApiResult<IndexFilterResponse>).doOnSuccess(FilterResponseHandler(indexChildComponents))
            }
        }

        viewModel.listFlowAlias.asLiveData().observe(viewLifecycleOwner){
            // Each emission starts a new coroutine; earlier ones are not cancelled here, only when
            // the view's lifecycle ends.
            viewLifecycleOwner.lifecycleScope.launch { indexChildComponents.collectListPaging(it) }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        LogUtil.d("ST--->被重建",paramIndex.toString())
        // On the first creation nothing has been saved yet, so no state is restored.
        savedLayoutState?. run {
            binding.recy.layoutManager?.onRestoreInstanceState(this)
        }
    }

    fun loadData(){
        val launchWith1 = lifecycleScope.async {
            var interger = indexChildComponents.getTypeCode(paramIndex ?: "")
            viewModel.queryParams["relateType"] = interger
            viewModel.queryParams["pageNum"] = viewModel.pageNum
            // On the first call pagingJob is null and nothing is cancelled.
            pagingJob?.cancel()
            // Runs in the view model's scope, so collection continues past this view and ends only
            // when cancelled by the next loadData or when the view model is cleared.
            pagingJob = viewModel.viewModelScope.launch {
                // collectLatest drops work on an older PagingData as soon as a newer one arrives.
                IndexChildRepository.getPagingFlow(viewModel.queryParams)
                    .cachedIn(viewModel.viewModelScope)
                    .collectLatest {
                        viewModel.listFlow.emit(it)
                    }
            }
            return@async 1
        }

        val launchWith2 = lifecycleScope.async {
            // The first two labels both load the video attachment list; an index matching none of
            // the five labels loads nothing extra.
            if(TextUtils.equals("视频",paramIndex)){
                viewModel.loadVideoAttachList()
            }
            else if (TextUtils.equals("好文",paramIndex)){
                viewModel.loadVideoAttachList()
            }
            else if (TextUtils.equals("案例",paramIndex)){
                viewModel.loadCaseList()
            }
            else if (TextUtils.equals("产品",paramIndex)){
                viewModel.loadProductList()
            }
            else if (TextUtils.equals("方案",paramIndex)){
                viewModel.loadSchemeList()
            }
            return@async 1
        }

        //对async的结果执行计算
        //如果想获取结果，直接使用await()
        lifecycleScope.launch {
            // Both blocks return 1, so the logged sum is 2 once both finish.
            val result1 = launchWith1.await()
            val result2 = launchWith2.await()
            val sum = result1 + result2
            LogUtil.d("ST--->请求的总数",sum)
        }
    }

    /** reloads the list from its first page */
    fun refresh() {
        indexChildComponents.refresh()
    }

    override fun onLazyLoad() {
        // Every lazy load repeats the queries and replaces the previous collection.
        loadData()
    }

    companion object {

        private const val ARG_PARAM_INDEX = "arg_param_index"

        /**
         * Creates a new instance of this fragment for the given index.
         */
        @JvmStatic
        fun newInstance(index: String?) =
            IndexChildFragment().apply {
                // Arguments are restored with the fragment, so onCreate can read the index after
                // recreation.
                arguments = Bundle().apply {
                    putString(ARG_PARAM_INDEX, index)
                }
            }
    }

}
