package com.calsavia.blj

import android.Manifest
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import com.calsavia.blj.commom.common.browser.MyWebView
import com.calsavia.blj.js.CaltaTor
import com.calsavia.blj.main.BljMainActivity
import com.calsavia.blj.map.MapNavigationActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The map in the start command: the H5 tab's page (发现) calls openLocation for two places of
 * the geocoder stand-in's table (the map page, its address, the navigation apps' intents), then chooseLocation (nothing
 * picked, a typed name's suggestion, the place found, picked and confirmed, the page's reply). Ends back on the main page.
 */
internal object StartMap {
    fun run(main: BljMainActivity) {
        // the user allows location when asked, the phone knows where it is, and it has the three map apps
        shadowOf(main.application).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        shadowOf(main.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9087; longitude = 116.3975 })
        for (app in listOf("com.baidu.BaiduMap", "com.autonavi.minimap", "com.tencent.map")) {
            shadowOf(main.packageManager).installPackage(PackageInfo().apply { packageName = app })
        }
        main.binding.menuRecycler.getChildAt(1).performClick() // the H5 tab 发现
        Phone.idle(500)
        val page = Phone.views(main.window.decorView).filterIsInstance<MyWebView>().first()
        val bridge = shadowOf(page).getJavascriptInterface("android") as CaltaTor
        for ((index, point) in listOf(39.916345 to 116.397155, 31.240018 to 121.490317).withIndex()) {
            bridge.boluojia("""{"type":"openLocation","data":{"latitude":${point.first},"longitude":${point.second}}}""")
            Phone.idle(0)
            val map = Phone.next(main) as MapNavigationActivity
            Phone.until("the address") { map.binding.addressText.text.isNotEmpty() }
            Phone.show(map, "15a-map-${index + 1}")
            println("openLocation $point: marker at ${map.marker?.position}")
            map.binding.ivLocalNav.performClick()
            Phone.idle(500)
            if (index == 0) Phone.show(map, "15b-map-navigation-apps")
            for (app in listOf("高德地图", "腾讯地图", "百度地图")) { // 百度 closes the dialog
                Phone.tap(map, app)
                println("   $app: " + shadowOf(map).nextStartedActivity.dataString)
            }
            map.finish()
            Phone.settle()
        }
        bridge.boluojia("""{"type":"chooseLocation","data":{"latitude":39.9087,"longitude":116.3975}}""")
        Phone.idle(0)
        val search = Phone.next(main) as SearchPOIActivity
        Phone.tap(search, "确定")
        println("confirmed with nothing picked: toast \"没有选中地址\" ${ShadowToast.showedToast("没有选中地址")}, page open ${!search.isFinishing}")
        Phone.show(search, "15c-choose-location")
        search.searchInput.requestFocus()
        Phone.type(search, R.id.searchInput, "故宫")
        Phone.idle(600)
        Phone.until("the suggestion") { Phone.texts(search).contains("故宫博物院") }
        Phone.show(search, "15d-choose-suggestions")
        Phone.tap(search, "故宫博物院")
        Phone.until("the place found") { Phone.texts(search).contains("北京市东城区景山前街4号") }
        Phone.tap(search, "北京市东城区景山前街4号")
        Phone.show(search, "15e-choose-picked")
        Phone.tap(search, "确定")
        shadowOf(main).receiveResult(search.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        Phone.idle(0)
        Phone.settle()
        println("chooseLocation reply: " + shadowOf(page).lastEvaluatedJavascript)
        main.binding.menuRecycler.getChildAt(0).performClick() // 首页
        Phone.idle(500)
    }
}
