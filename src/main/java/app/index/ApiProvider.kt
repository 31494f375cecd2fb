package app.index

import app.net.request.ApiClient
import home.api.HomeApi
import ui.DimenUtils

object ApiProvider {

    /**
     * Created once when the object is first used; every source from the factory reuses it.
     */
    val apiService: HomeApi = ApiClient.retrofit.create(HomeApi::class.java)

    //宽高比例
    private val buttonRatios = listOf(
        DimenUtils.dpToPx(166) / DimenUtils.dpToPx(93),
        DimenUtils.dpToPx(166) / DimenUtils.dpToPx(295),
        DimenUtils.dpToPx(166) / DimenUtils.dpToPx(166),
        DimenUtils.dpToPx(166) / DimenUtils.dpToPx(124),
        DimenUtils.dpToPx(166) / DimenUtils.dpToPx(127)
    )
}
