/*
 * Turns a clicked list row into a browser page launch: the row id is appended as an id query
 * parameter to a detail address chosen by the component's channel type. RouteNavigator then opens
 * the "浏览器" page with that address under the "html" key, starting from the fragment's mCx.
 */
package handlers

import android.text.TextUtils
import app.res.AppConfig
import com.calsavia.blj.index.pager.uicomponents.IndexChildComponents
import com.calsavia.model_core.model.HomeChildListRow
import route.RouteNavigator

/**
 * Opens the browser page for a clicked row.
 *
 * The detail URL depends on the channel type: Video, Doc, Case, Product or Design.
 */
class ChildRowClickHandler(
    private val components: IndexChildComponents
) : (HomeChildListRow) -> Unit {
    /**
     * Channel types that match none of the five literals, including null, start nothing, because
     * TextUtils.equals treats null and a string as different.
     */
    override fun invoke(dto: HomeChildListRow) {
        val id = dto.id
        if (TextUtils.equals("视频", components.channelType)) {
            RouteNavigator.startActivityPager(
                components.indexChildFragment.mCx,
                "浏览器",
                arrayOf("html" to (AppConfig.videoDetailUrl() + "?id=" + id))
            )
        } else if (TextUtils.equals("好文", components.channelType)) {
            // The branches after the video one share the getEnvOverride() base and differ only in
            // the hash route; for example, type "案例" with id 42 yields base +
            // "#/caseDetail?id=42".
            RouteNavigator.startActivityPager(
                components.indexChildFragment.mCx,
                "浏览器",
                arrayOf("html" to ("${AppConfig.getEnvOverride()}" + "#/decoration/detail" + "?id=" + id))
            )
        } else if (TextUtils.equals("案例", components.channelType)) {
            RouteNavigator.startActivityPager(
                components.indexChildFragment.mCx,
                "浏览器",
                arrayOf("html" to ("${AppConfig.getEnvOverride()}" + "#/caseDetail" + "?id=" + id))
            )
        } else if (TextUtils.equals("产品", components.channelType)) {
            RouteNavigator.startActivityPager(
                components.indexChildFragment.mCx,
                "浏览器",
                arrayOf("html" to ("${AppConfig.getEnvOverride()}" + "#/productDetail" + "?id=" + id))
            )
        } else if (TextUtils.equals("方案", components.channelType)) {
            RouteNavigator.startActivityPager(
                components.indexChildFragment.mCx,
                "浏览器",
                arrayOf("html" to ("${AppConfig.getEnvOverride()}" + "#/vrDetail" + "?id=" + id))
            )
        }
    }
}
