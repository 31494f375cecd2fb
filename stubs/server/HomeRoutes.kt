/*
 * Stand-in for the app's own server (see AppServer): the home tab's endpoints. Each store (the
 * user's saleStoreId) has its own home data, made on first use and kept in [AppServer.stores]:
 * monthly counts (type 1 个人, 2 店主) with their month-on-month deltas, channel counts, banners,
 * the day's pushed morning picture and friend-circle content, the bottom float card and the coupon.
 */
package server

import java.text.SimpleDateFormat
import java.util.Date

/** The home data of one store. */
class HomeStore(val storeId: Int) {
    /** by type: shareCount, shareCountCompare, customerCount, customerCountCompare, visitCount, visitCountCompare */
    val topData = mutableMapOf(
        1 to mutableMapOf("shareCount" to 12, "shareCountCompare" to 3, "customerCount" to 8,
            "customerCountCompare" to 2, "visitCount" to 30, "visitCountCompare" to 0),
        2 to mutableMapOf("shareCount" to 56, "shareCountCompare" to 7, "customerCount" to 41,
            "customerCountCompare" to 0, "visitCount" to 120, "visitCountCompare" to 15)
    )
    val counts = mutableMapOf("videoCount" to 6, "articleCount" to 4, "schemeCount" to 3, "productCount" to 9, "vrCount" to 2)
    val banners = mutableListOf(
        mapOf("id" to 1, "title" to "新品上市", "bannerUrl" to "banner/1.png", "pageUrl" to "https://h5.example/#/news/1"),
        mapOf("id" to 2, "title" to "春季大促", "bannerUrl" to "banner/2.png", "pageUrl" to "https://h5.example/#/promo/2")
    )
    /** the day's pushed morning picture (left) and friend-circle content (right); contentType 1 pic, 2/5 article, 6 video */
    var morningPicture: MutableMap<String, Any?>? = mutableMapOf("id" to 11, "showPic" to "morning/11.png", "shareContent" to "早安")
    var morningContent: MutableMap<String, Any?>? = mutableMapOf(
        "id" to 21, "contentType" to 2, "title" to "如何挑选一款好沙发", "contentTitle" to "今日早报",
        "cover" to "article/21.png", "salesGist" to "", "content" to "", "word" to "",
        "pics" to listOf("pic/1.png", "pic/2.png", "pic/3.png"), "videos" to emptyList<Any>(), "articles" to emptyList<Any>(),
        "industry" to emptyList<Any>(), "relationIds" to emptyList<Any>()
    )
    /** 1 while the bottom float card is to show; closing it sets 0 */
    var floatCard = 1
    var hasCoupon = 0
}

fun AppServer.homeRoutes() {
    fun store(call: AppServer.Call): HomeStore? = call.phone?.let { phone ->
        val id = (users[phone]?.get("saleStoreId") as? Int) ?: 0
        stores.getOrPut(id) { HomeStore(id) }
    }
    fun page(rows: List<Any?>) = mapOf("pageNum" to 1, "pageSize" to 10, "pageTotal" to 1, "rows" to rows,
        "total" to rows.size, "totalCondition" to rows.size, "totalReal" to rows.size)
    val today = SimpleDateFormat("yyyy-MM-dd").format(Date())

    route("GET appMaterial/home/topData") { call ->
        val store = store(call) ?: return@route AppServer.Unauthorized
        val data = store.topData[call.query["type"]?.toIntOrNull()] ?: return@route fail("类型错误")
        ok("成功", data)
    }
    route("GET appMaterial/home/count") { call ->
        val store = store(call) ?: return@route AppServer.Unauthorized
        ok("成功", store.counts)
    }
    route("GET shop-banner/lists") { call ->
        val store = store(call) ?: return@route AppServer.Unauthorized
        ok("成功", store.banners)
    }
    route("GET material/picture/findPushStoreListByDay") { call ->
        val store = store(call) ?: return@route AppServer.Unauthorized
        if (call.query["storeId"] != "${store.storeId}") return@route fail("门店错误")
        ok("成功", page(listOfNotNull(store.morningPicture?.plus(mapOf("storeId" to store.storeId, "pushTime" to today)))))
    }
    route("GET material-friend/findPushStoreListByDay") { call ->
        val store = store(call) ?: return@route AppServer.Unauthorized
        if (call.query["storeId"] != "${store.storeId}") return@route fail("门店错误")
        ok("成功", page(listOfNotNull(store.morningContent?.plus("pushDate" to today))))
    }
    route("GET appMaterial/home/checkAlert") { call ->
        val store = store(call) ?: return@route AppServer.Unauthorized
        ok("成功", store.floatCard)
    }
    route("POST appMaterial/home/closeAlert") { call ->
        val store = store(call) ?: return@route AppServer.Unauthorized
        store.floatCard = 0
        ok("成功", "")
    }
    route("GET activity/coupon/checkStoreCoupon") { call ->
        val store = store(call) ?: return@route AppServer.Unauthorized
        ok("成功", mapOf("hasCoupon" to store.hasCoupon))
    }
}
