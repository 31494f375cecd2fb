/*
 * Loads home list rows page by page for Paging, writing the page number and size into a shared
 * query map before each getHomeList call.
 */
package app.index

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.calsavia.model_core.model.HomeChildListRow
import home.api.HomeApi

class IndexListPagingSource(private val apiService: HomeApi, private val map: MutableMap<String, Any>) : PagingSource<Int, HomeChildListRow>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HomeChildListRow> {
        return try {
            // Pages count from 1; a null key means the first load.
            val pageNumber = params.key ?: 1
            val pageSize = params.loadSize
            // This changes the caller's map, so it keeps the last requested page values.
            map["pageNum"] = pageNumber
            map["pageSize"] = pageSize
            val response = apiService.getHomeList(map)
            // An empty page ends forward paging; page 3 with rows gives next key 4.
            val nextKey = when {
                response.data.rows.isEmpty() -> null
                else -> pageNumber + 1
            }
            val prevKey = if (pageNumber > 1) pageNumber - 1 else null
            LoadResult.Page(
                response.data.rows,
                prevKey,
                nextKey,
                Int.MIN_VALUE,
                Int.MIN_VALUE
            )

        } catch (e: Exception) {
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes every refresh start again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, HomeChildListRow>): Int? {
        return null
    }
}
