package app.index

import g2.a2_2
import g2.z1_2
import home.api.HomeApi

class IndexListPagingSource(private val apiService: HomeApi, private val map: MutableMap<String, Any>) : z1_2<Int, Any>() {
    override suspend fun d(params: z1_2.a_2<Int>): z1_2.b_2<Int, Any> {
        return try {
            // A null key means the first load, which starts at page 1.
            val pageNumber = params.a() ?: 1
            val pageSize = params.a
            // These writes go into the caller's map, so it keeps the last requested page.
            map["pageNum"] = pageNumber
            map["pageSize"] = pageSize
            val response = apiService.getHomeList(map)
            // An empty page ends forward paging; otherwise the next page number follows.
            val nextKey = when {
                response.data.rows.isEmpty() -> null
                else -> pageNumber + 1
            }
            val prevKey = if (pageNumber > 1) pageNumber - 1 else null
            z1_2.b_2.b_3(
                response.data.rows,
                prevKey,
                nextKey,
                Int.MIN_VALUE,
                Int.MIN_VALUE
            )

        } catch (e: Exception) {
            e.printStackTrace()
            z1_2.b_2.a_2(e)
        }
    }

    override fun b(state: a2_2<Int, Any>): Int? {
        return null
    }
}
