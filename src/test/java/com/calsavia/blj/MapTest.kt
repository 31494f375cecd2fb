package com.calsavia.blj

import android.Manifest
import android.app.Activity
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import android.view.inputmethod.EditorInfo
import com.calsavia.blj.commom.common.browser.MyWebView
import com.calsavia.blj.js.CaltaTor
import com.calsavia.blj.map.MapNavigationActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.AppServer

/** The bridge's map commands: openLocation (the place's address, the navigation apps) and chooseLocation (search, pick, reply). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MapTest : PhoneTest() {

    private lateinit var server: AppServer
    private lateinit var browser: BrowserActivity
    private lateinit var page: MyWebView

    @Before
    fun boot() {
        server = Phone.boot()
        Phone.prefs("user_agreement_file").edit().putBoolean("user_agreement", true).commit()
        // the user allows location when asked, and the phone knows where it is
        shadowOf(Phone.context.applicationContext as android.app.Application).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        shadowOf(Phone.context.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9087; longitude = 116.3975 })
    }

    /** Logs in, opens the page of the home menu's 店铺分享 entry and sends it [json] as the page would; the page it opens. */
    private fun open(json: String): Activity {
        val main = Phone.home(server, "13800138000").get()
        Phone.until("the menu") { Phone.texts(main).contains("店铺分享") }
        Phone.tap(main, "店铺分享")
        browser = Phone.next(main) as BrowserActivity
        page = Phone.views(browser.window.decorView).filterIsInstance<MyWebView>().first()
        (shadowOf(page).getJavascriptInterface("android") as CaltaTor).boluojia(json)
        Phone.idle(0)
        return Phone.next(browser)
    }

    private fun location(latitude: Double, longitude: Double) =
        """{"type":"openLocation","data":{"latitude":$latitude,"longitude":$longitude}}"""

    @Test
    fun openLocationShowsTheAddressAndStartsTheNavigationApps() {
        val map = open(location(31.240018, 121.490317)) as MapNavigationActivity
        // the phone's next fix reaches the page, which pins the place asked for
        shadowOf(Phone.context.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9088; longitude = 116.3976 })
        Phone.until("the address") { map.binding.addressText.text.isNotEmpty() }
        assertEquals(listOf("外滩", "上海市黄浦区中山东一路"), listOf(map.binding.recommendText.text.toString(), map.binding.addressText.text.toString()))
        assertEquals(31.240018, map.marker!!.position.latitude, 0.0)
        for (app in listOf("com.baidu.BaiduMap", "com.autonavi.minimap", "com.tencent.map")) {
            shadowOf(map.packageManager).installPackage(PackageInfo().apply { packageName = app })
        }
        map.binding.ivLocalNav.performClick()
        Phone.idle(500)
        val started = listOf("高德地图", "腾讯地图", "百度地图").map { Phone.tap(map, it); shadowOf(map).nextStartedActivity.dataString }
        assertEquals(listOf(
            "androidamap://navi?sourceApplication=appname&poiname=fangheng&lat=31.240018&lon=121.490317&dev=1&style=2",
            "qqmap://map/routeplan?type=drive&to=我的终点&tocoord=31.240018,121.490317",
            "bdapp://map/direction?destination=latlng:31.240018,121.490317|name:我的终点&mode=driving&&src=appname"), started)
    }

    @Test
    fun theAddressIsTheNearestPlaces() {
        // 370 m from 故宫博物院, 1 km from 天安门广场
        val map = open(location(39.913, 116.3975)) as MapNavigationActivity
        Phone.until("the address") { map.binding.addressText.text.isNotEmpty() }
        assertEquals(listOf("故宫博物院", "北京市东城区景山前街4号"), listOf(map.binding.recommendText.text.toString(), map.binding.addressText.text.toString()))
    }

    @Test
    fun chooseLocationSearchesPicksAndReplies() {
        val search = open("""{"type":"chooseLocation","data":{"latitude":39.9087,"longitude":116.3975}}""") as SearchPOIActivity
        search.searchInput.requestFocus()
        Phone.type(search, R.id.searchInput, "故宫")
        Phone.idle(600)
        Phone.until("the suggestion") { Phone.texts(search).contains("故宫博物院") }
        Phone.tap(search, "故宫博物院")
        Phone.until("the place found") { Phone.texts(search).contains("北京市东城区景山前街4号") }
        Phone.tap(search, "北京市东城区景山前街4号")
        Phone.tap(search, "确定")
        assertTrue(search.isFinishing)
        shadowOf(browser).receiveResult(search.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        Phone.idle(0)
        val reply = JSONObject(shadowOf(page).lastEvaluatedJavascript.removePrefix("javascript:boluojia('").removeSuffix("')"))
        assertEquals("chooseLocation", reply.getString("type"))
        reply.getJSONObject("data").let {
            assertEquals(listOf("故宫博物院", "北京市东城区景山前街4号", 39.916345, 116.397155),
                listOf(it.getString("name"), it.getString("address"), it.getDouble("latitude"), it.getDouble("longitude")))
        }
    }

    @Test
    fun suggestionsPreferThePhonesCityAndWidenWhenItHasNone() {
        shadowOf(Phone.context.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.2304; longitude = 121.4737 }) // Shanghai
        val search = Phone.launch(SearchPOIActivity::class.java)
        search.searchInput.requestFocus()
        fun suggested(keyword: String): List<String> {
            Phone.type(search, R.id.searchInput, keyword)
            Phone.idle(600)
            Phone.until("the suggestions for $keyword") { search.searchResults.any { it.name.contains(keyword) } }
            return search.searchResults.map { it.name }
        }
        assertEquals(listOf("东方明珠广播电视塔"), suggested("广")) // not Beijing's 天安门广场
        assertEquals(listOf("故宫博物院"), suggested("故宫")) // none in Shanghai: all places
    }

    @Test
    fun suggestionsComeBeforeTheFirstFix() {
        shadowOf(Phone.context.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null)
        val search = Phone.launch(SearchPOIActivity::class.java)
        search.searchInput.requestFocus()
        Phone.type(search, R.id.searchInput, "故宫")
        Phone.idle(600)
        Phone.until("the suggestion") { search.searchResults.any { it.name == "故宫博物院" } }
    }

    @Test
    fun confirmingWithNothingPickedToastsAndStays() {
        val search = Phone.launch(SearchPOIActivity::class.java)
        Phone.type(search, R.id.searchInput, "北京")
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Phone.until("the places found") { search.searchAdapter.itemCount == 4 }
        Phone.tap(search, "确定")
        assertTrue(ShadowToast.showedToast("没有选中地址"))
        assertFalse(search.isFinishing)
    }
}
