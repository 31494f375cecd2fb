/*
 * Declares the Retrofit endpoints for the home screen's data: the home list and counts, alerts,
 * coupons, banners, material lists and user permissions. Retrofit builds the implementation, and
 * each path is resolved against the base URL of the Retrofit instance that creates it. Most
 * methods return a Flow, so that instance needs a call adapter that produces Flow.
 */
package home.api

import kotlinx.coroutines.flow.Flow
import com.calsavia.model_core.model.CommonResponse
import com.calsavia.model_core.model.CouponResponse
import com.calsavia.model_core.model.HomeListResponse
import com.calsavia.model_core.model.HomeTabCountsResponse
import com.calsavia.model_core.model.IndexBottomFloatResponse
import com.calsavia.model_core.model.IndexFilterResponse
import com.calsavia.model_core.model.MorningLeftResponse
import com.calsavia.model_core.model.MorningRightResponse
import com.calsavia.model_core.model.ProductFilterResponse
import com.calsavia.model_core.model.ShopBannerResponse
import com.calsavia.model_core.model.TopDataResponse
import com.calsavia.model_core.model.UserInfoAlertResponse
import com.calsavia.model_core.model.UserPermsResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Keeps wildcard types out of the Java signatures of the Map parameters, which Retrofit inspects
 * by reflection.
 */
@JvmSuppressWildcards
interface HomeApi {
    /**
     * This is the only suspend method, and it returns the parsed response directly instead of a
     * Flow.
     */
    @GET("appMaterial/home/list")
    suspend fun getHomeList(@QueryMap params: Map<String, Any?>): HomeListResponse

    /**
     * Flow methods return a cold flow, and nothing is sent until the caller runs it.
     */
    @GET("appMaterial/home/count")
    fun getHomeTabCounts(): Flow<HomeTabCountsResponse>

    /**
     * Each map entry becomes one query parameter. Retrofit throws on a null map value, so absent
     * values must be left out even though the type allows null.
     */
    @GET("appMaterial/home/topData")
    fun getTopData(@QueryMap params: Map<String, Any?>): Flow<TopDataResponse>

    @GET("appMaterial/home/checkAlert")
    fun getIndexBottomFloat(): Flow<IndexBottomFloatResponse>

    @GET("activity/coupon/checkStoreCoupon")
    fun getStoreCoupon(): Flow<CouponResponse>

    @GET("shop-banner/lists")
    fun getShopBanners(): Flow<ShopBannerResponse>

    @GET("material/product/store/attachList")
    fun getProductFilter(
        @QueryMap params: Map<String, Any?>
    ): Flow<ProductFilterResponse>

    @GET("material/picture/findPushStoreListByDay")
    fun getMorningLeft(
        @QueryMap params: Map<String, Any?>
    ): Flow<MorningLeftResponse>

    /**
     * The video, VR and scheme category endpoints all parse into the same IndexFilterResponse
     * type.
     */
    @GET("material/video/attachList")
    fun getVideoList(
        @QueryMap params: Map<String, Any?>
    ): Flow<IndexFilterResponse>

    @GET("material/vr/attachList")
    fun getVrList(
        @QueryMap params: Map<String, Any?>
    ): Flow<IndexFilterResponse>

    @GET("material-friend/findPushStoreListByDay")
    fun getMorningRight(
        @QueryMap params: Map<String, Any?>
    ): Flow<MorningRightResponse>

    @GET("app/userinfo/perms")
    fun getUserPerms(): Flow<UserPermsResponse>

    @GET("app/userinfo/alert")
    fun getUserInfoAlert(
        @QueryMap params: Map<String, Any?>
    ): Flow<UserInfoAlertResponse>

    @GET("material/scheme/store/category/findList")
    fun getSchemeCategories(
        @QueryMap params: Map<String, Any?>
    ): Flow<IndexFilterResponse>

    /**
     * This is the only POST, and it sends no request body.
     */
    @POST("appMaterial/home/closeAlert")
    fun closeHomeAlert(): Flow<CommonResponse>
}
