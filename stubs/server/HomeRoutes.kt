/*
 * Stand-in for the app's own server (see AppServer): the home tab's endpoints. Each store (the
 * user's saleStoreId) has its own home data, made on first use and kept in [AppServer.stores]:
 * monthly counts (type 1 个人, 2 店主) with their month-on-month deltas, channel counts, banners,
 * the day's pushed morning picture and friend-circle content, the bottom float card and the coupon,
 * and the materials of the channel lists (视频, 好文, 案例, 产品, 方案) with the labels that filter them.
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
    /**
     * The filter groups of each filter list (video: 视频 and 好文, scheme: 案例, vr: 方案, product): group id to its
     * name and labels. A label's group is its id / 10.
     */
    val labelGroups = mapOf(
        "video" to mapOf(1 to ("风格" to mapOf(11 to "现代", 12 to "北欧", 13 to "中式")), 2 to ("空间" to mapOf(21 to "客厅", 22 to "卧室", 23 to "厨房"))),
        "scheme" to mapOf(3 to ("户型" to mapOf(31 to "一居", 32 to "两居", 33 to "三居")), 4 to ("面积" to mapOf(41 to "90㎡以下", 42 to "90㎡以上"))),
        "vr" to mapOf(5 to ("风格" to mapOf(51 to "现代", 52 to "轻奢"))),
        "product" to mapOf(6 to ("品类" to mapOf(61 to "沙发", 62 to "床", 63 to "餐桌")), 7 to ("材质" to mapOf(71 to "真皮", 72 to "布艺")))
    )
    /**
     * The materials, by relateType (7 视频, 1 好文, 3 案例, 2 产品, 17 方案; 方案 has none): each carries one label
     * of each group of its filter list, a create day, a view count and a price.
     */
    val materials: MutableList<MutableMap<String, Any>> = mutableListOf<MutableMap<String, Any>>().apply {
        var id = 100
        for ((type, n, kind) in listOf(Triple(7, 36, "video"), Triple(1, 8, "video"), Triple(3, 5, "scheme"), Triple(2, 9, "product"))) {
            val groups = labelGroups.getValue(kind).values.map { it.second }
            for (i in 0 until n) {
                id++
                val labels = groups.mapIndexed { g, it -> it.entries.elementAt((i + i / 3 * g) % it.size) }
                add(mutableMapOf("id" to id, "relateType" to type, "title" to "${labels.joinToString("") { it.value }}素材$id",
                    "cover" to "material/$id.png", "labelIds" to labels.map { it.key }.toSet(),
                    "categoryList" to labels.map { it.value }, "attrList" to emptyList<String>(),
                    "createTime" to "2026-12-%02d".format(1 + (i * 7) % 28), "views" to (i * 37) % 100, "price" to 100.0 + (i * 53) % 900,
                    "priceUnit" to "元", "salesGist" to "", "shareText" to "", "word" to "", "width" to 3, "height" to 3 + i % 2))
            }
        }
    }
    val counts get() = mapOf("videoCount" to 7, "articleCount" to 1, "schemeCount" to 3, "productCount" to 2, "vrCount" to 17)
        .mapValues { type -> materials.count { it["relateType"] == type.value } }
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
    route("GET appMaterial/home/list") { call ->
        val store = store(call) ?: return@route AppServer.Unauthorized
        val type = call.query["relateType"]?.toIntOrNull() ?: return@route fail("类型错误")
        val pageNum = call.query["pageNum"]?.toIntOrNull() ?: 1
        val pageSize = call.query["pageSize"]?.toIntOrNull() ?: 10
        // Labels of one group widen the list (any of them), labels of different groups narrow it (each group).
        val chosen = call.query["labelIds"].orEmpty().split(",").mapNotNull { it.toIntOrNull() }.groupBy { it / 10 }.values
        val found = store.materials.filter { m ->
            m["relateType"] == type && chosen.all { group -> group.any { it in (m["labelIds"] as Set<*>) } }
        }
        // sort 1 newest, 2 most viewed, 3 price; without sort, the store's own order
        val key = mapOf("1" to "createTime", "2" to "views", "3" to "price")[call.query["sort"]]
        val sorted = if (key == null) found else found.sortedWith(compareBy<Map<String, Any>> { it[key] as Comparable<Any> }
            .let { if (call.query["sortDesc"] == "desc") it.reversed() else it })
        val rows = sorted.drop((pageNum - 1) * pageSize).take(pageSize).map { it - "labelIds" - "views" }
        ok("成功", mapOf("pageNum" to pageNum, "pageSize" to pageSize, "pageTotal" to (found.size + pageSize - 1) / pageSize,
            "rows" to rows, "total" to found.size, "totalCondition" to found.size, "totalReal" to found.size))
    }
    /** One filter list: its groups, each with its labels as children. */
    fun groups(store: HomeStore, kind: String) = store.labelGroups.getValue(kind).map { (groupId, group) ->
        mapOf("id" to groupId, "name" to group.first, "children" to group.second.map { (id, name) ->
            mapOf("id" to id, "name" to name, "parentId" to groupId, "parentName" to group.first)
        })
    }
    /** A filter endpoint: [fields] of its data get [kind]'s groups (all but the last field one group each). */
    fun filterRoute(path: String, kind: String, vararg fields: String) = route("GET $path") { call ->
        val store = store(call) ?: return@route AppServer.Unauthorized
        if (call.query["storeId"] != "${store.storeId}") return@route fail("门店错误")
        val data = mutableMapOf<String, Any>("unReadNum" to 0, "showAttr" to 1, "storeCreate" to 0)
        for (field in listOf("categoryList", "rows", "attrList", "materialVrAttaches")) data[field] = emptyList<Any>()
        val groups = groups(store, kind)
        fields.forEachIndexed { i, field -> data[field] = if (i < fields.size - 1) groups.subList(i, i + 1) else groups.drop(i) }
        ok("成功", data)
    }
    filterRoute("material/video/attachList", "video", "categoryList")
    filterRoute("material/scheme/store/category/findList", "scheme", "rows")
    filterRoute("material/vr/attachList", "vr", "materialVrAttaches")
    filterRoute("material/product/store/attachList", "product", "categoryList", "attrList")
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
