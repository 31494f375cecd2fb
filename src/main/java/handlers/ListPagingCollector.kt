package handlers

import androidx.paging.PagingData
import com.calsavia.blj.index.pager.uicomponents.IndexChildComponents
import com.calsavia.model_core.model.HomeChildListRow

/**
 * Submits the paging data to the list adapter.
 */
suspend fun IndexChildComponents.collectListPaging(pagingData: PagingData<HomeChildListRow>) {
    // submitData suspends until this paging data is replaced by a later submission.
    adapter.submitData(pagingData)
}
