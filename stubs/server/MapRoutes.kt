/*
 * Stand-in for the Tencent map web service's reverse geocoder (GET ws/geocoder/v1/?location=lat,lng&key=..), served by the
 * server stand-in (see AppServer) at the address the app's geocoder setting (GeocodeLambda.geocoderUrl) is pointed at. It
 * answers in the web service's shape (status 0 "query ok", result with address and formatted_addresses), from a small table
 * of places: the one nearest to the asked point (great-circle distance).
 */
package server

import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** A place of the geocoder's table: its name (the recommended text), full address and point. */
class MapPlace(val name: String, val province: String, val city: String, val district: String, val street: String,
               val number: String, val lat: Double, val lng: Double) {
    val address: String get() = province.takeIf { it != city }.orEmpty() + city + district + street + number
}

val mapPlaces = listOf(
    MapPlace("天安门广场", "北京市", "北京市", "东城区", "东长安街", "", 39.903740, 116.397827),
    MapPlace("故宫博物院", "北京市", "北京市", "东城区", "景山前街", "4号", 39.916345, 116.397155),
    MapPlace("王府井百货大楼", "北京市", "北京市", "东城区", "王府井大街", "255号", 39.914390, 116.411030),
    MapPlace("北京南站", "北京市", "北京市", "丰台区", "车站路", "12号", 39.865195, 116.378596),
    MapPlace("外滩", "上海市", "上海市", "黄浦区", "中山东一路", "", 31.240018, 121.490317),
    MapPlace("东方明珠广播电视塔", "上海市", "上海市", "浦东新区", "世纪大道", "1号", 31.239703, 121.499740),
)

/** Great-circle distance in metres. */
private fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val rad = Math.PI / 180
    val h = sin((lat2 - lat1) * rad / 2).pow(2) + cos(lat1 * rad) * cos(lat2 * rad) * sin((lng2 - lng1) * rad / 2).pow(2)
    return 2 * 6_371_000 * asin(sqrt(h))
}

fun AppServer.mapRoutes() {
    route("GET ws/geocoder/v1/") { call ->
        val point = call.query["location"].orEmpty().split(",").mapNotNull { it.trim().toDoubleOrNull() }
        if (point.size != 2) return@route mapOf("status" to 310, "message" to "请求参数信息有误", "request_id" to UUID.randomUUID().toString())
        val (lat, lng) = point
        val place = mapPlaces.minBy { distance(lat, lng, it.lat, it.lng) }
        val location = mapOf("lat" to lat, "lng" to lng)
        mapOf("status" to 0, "message" to "query ok", "request_id" to UUID.randomUUID().toString(), "result" to mapOf(
            "location" to location, "address" to place.address,
            "formatted_addresses" to mapOf("recommend" to place.name, "rough" to place.name),
            "address_component" to mapOf("nation" to "中国", "province" to place.province, "city" to place.city,
                "district" to place.district, "street" to place.street, "street_number" to place.street + place.number),
            "ad_info" to mapOf("nation" to "中国", "province" to place.province, "city" to place.city,
                "district" to place.district, "name" to "中国," + place.province + "," + place.city + "," + place.district,
                "location" to mapOf("lat" to place.lat, "lng" to place.lng))
        ))
    }
}
