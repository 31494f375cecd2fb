/*
 * Each call builds a new paging source that shares one query map.
 */
package app.index

class PagingSourceFactory(private val map:MutableMap<String, Any>) : Function0<IndexListPagingSource> {
    override fun invoke(): IndexListPagingSource {
        return IndexListPagingSource(ApiProvider.apiService, map)
    }
}
