package app.index

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.calsavia.model_core.model.HomeChildListRow
import kotlinx.coroutines.flow.Flow

/**
 * Pages of one home channel list (appMaterial/home/list), 30 rows a page.
 */
object IndexChildRepository {

    /**
     * [params] are the channel's query params; each page writes its pageNum/pageSize into them. The first
     * load asks for one page too, since the server counts pages by pageNum and pageSize.
     */
    fun getPagingFlow(params: MutableMap<String, Any>): Flow<PagingData<HomeChildListRow>> =
        Pager(PagingConfig(pageSize = 30, initialLoadSize = 30), pagingSourceFactory = PagingSourceFactory(params)).flow
}
