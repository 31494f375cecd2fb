/*
 * Holds one shared HomeApi built from ApiClient's Retrofit instance, plus a private list of fixed
 * width-to-height ratios computed from dp sizes.
 */
package app.index

import app.net.request.ApiClient
import home.api.HomeApi
import app.dimen.DimenUtil

object ApiProvider {

    /**
     * Created once, on first access of the object; the same instance reaches every paging source
     * through PagingSourceFactory.
     */
    val apiService: HomeApi = ApiClient.retrofit.create(HomeApi::class.java)

    //宽高比例
    private val buttonRatios = listOf(
        DimenUtil.dpToPxFloat(166) / DimenUtil.dpToPxFloat(93),
        DimenUtil.dpToPxFloat(166) / DimenUtil.dpToPxFloat(295),
        DimenUtil.dpToPxFloat(166) / DimenUtil.dpToPxFloat(166),
        DimenUtil.dpToPxFloat(166) / DimenUtil.dpToPxFloat(124),
        DimenUtil.dpToPxFloat(166) / DimenUtil.dpToPxFloat(127)
    )
}
