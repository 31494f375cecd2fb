/*
 * Tests the home tab against the AppServer from Phone.boot, in one integration test and three
 * adapter tests. The integration test logs in through Phone.home, then checks the top data, the
 * auto-scrolling banner and menu entries. Those entries open H5 pages through the html extra of
 * the started intent, and a locked entry only shows a toast. It also checks the float card, whose
 * closing is stored on the server and holds across a restart. The adapter tests bind
 * MorningCardAdapter, ShopMenuAdapter and TopDataAdapter straight onto a FrameLayout with
 * Gson-parsed data and need no activity. started() consumes one started intent per call, so
 * calling it before a tap clears older starts.
 */
package com.calsavia.blj

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.home.MorningCardAdapter
import app.home.ShopMenuAdapter
import app.res.AppConfig
import app.resources.ViewIds
import app.ui.binding.MorningCardVhBinding
import com.calsavia.blj.index.widget.IndexCardArticleLayout
import com.calsavia.blj.index.widget.IndexCardPicLayout
import com.calsavia.blj.index.widget.IndexCardVideoLayout
import com.calsavia.blj.user.login.LoginActivity
import com.calsavia.model_core.model.MorningPicMergeData
import com.calsavia.model_core.model.MorningRightRow
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AppServer

/** The home tab (首页) after login, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class HomeTest : PhoneTest() {

    private lateinit var server: AppServer
    private val phone = "13800138000"

    @Before
    fun boot() {
        server = Phone.boot()
        Phone.prefs("user_agreement_file").edit().putBoolean("user_agreement", true).commit()
    }

    private fun home(): ActivityController<Activity> = Phone.home(server, phone)

    /** The menu row titled [title]. */
    private fun entry(main: Activity, title: String): View =
        Phone.views(main.window.decorView).first { it is android.widget.TextView && it.text == title }
            .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.parent is RecyclerView } }

    /** Taps the menu entry titled [title] (its row takes the tap). */
    private fun tapEntry(main: Activity, title: String) {
        // entry finds the TextView with the title and climbs to the ancestor whose parent is the
        // RecyclerView, the row that owns the click listener and the lock icon.
        entry(main, title).performClick()
        Phone.idle(0)
    }

    /**
     * Null when nothing was started since the last call.
     */
    private fun started(main: Activity): Intent? = shadowOf(main).nextStartedActivity

    @Test
    fun homeTabShowsTheStoresDataAndOpensItsEntries() {
        val controller = home()
        val main = controller.get()
        // 12 is one of the top counts served for this user; seeing it means the top data has
        // loaded.
        Phone.until("the top data") { Phone.texts(main).contains("12") }
        Phone.until("the float card") { main.findViewById<View>(ViewIds.cvBottomFloat).isShown }
        Phone.show(main, "home-1")
        val texts = Phone.texts(main)
        assertTrue(texts.containsAll(listOf("月/个人", "12", "+3", "8", "+2", "30", "店铺分享", "如何挑选一款好沙发")))
        // A zero delta is never shown as +0.
        assertFalse(texts.contains("+0"))
        val banners = main.findViewById<androidx.viewpager2.widget.ViewPager2>(ViewIds.vpBanner)
        assertEquals(2, banners.adapter!!.itemCount)
        assertEquals(0, banners.currentItem)
        // After 3.1 s the banner has advanced on its own from page 0 to page 1.
        Phone.idle(3100)
        assertEquals(1, banners.currentItem)
        // Clears older starts. The line below uses ViewPager2's child 0, its inner RecyclerView,
        // to click the second banner.
        started(main)
        (banners.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        Phone.idle(0)
        assertEquals("https://h5.example/#/promo/2", started(main)!!.getStringExtra("html"))
        entry(main, "月/个人").performClick()
        Phone.idle(0)
        assertEquals(AppConfig.testH5Url + "#/dataPanelIndex?type=1", started(main)!!.getStringExtra("html"))
        assertFalse(entry(main, "店铺分享").findViewById<View>(ViewIds.ivLock).isShown)
        started(main)
        tapEntry(main, "店铺分享")
        assertEquals(AppConfig.testH5Url + "#/storeFinishIndex", started(main)!!.getStringExtra("html"))
        // Scrolls so the 优惠券 row is bound and entry can find it.
        main.findViewById<RecyclerView>(ViewIds.listMenu).scrollToPosition(9)
        Phone.idle(100)
        assertTrue(entry(main, "优惠券").findViewById<View>(ViewIds.ivLock).isShown)
        tapEntry(main, "优惠券")
        // The locked entry shows the customer-service code URL as a toast and starts no page.
        assertEquals(AppConfig.kefuCodeUrl(), ShadowToast.getTextOfLatestToast())
        assertEquals(null, started(main))
        main.findViewById<View>(ViewIds.ivCancel).performClick()
        Phone.until("the closed card") { !main.findViewById<View>(ViewIds.cvBottomFloat).isShown }
        // Closing the card stores floatCard 0 for store 1 on the server, so a reload keeps it
        // hidden.
        assertEquals(0, server.stores[1]!!.floatCard)
        // Drives the activity through stop and restart so the home data is reloaded.
        controller.pause().stop().restart().start().resume()
        Phone.idle(500)
        assertFalse(main.findViewById<View>(ViewIds.cvBottomFloat).isShown)
        val refresh = main.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(ViewIds.refreshLayout)
        refresh.autoRefresh()
        Phone.idle(3000)
        // After autoRefresh and three seconds, state None means the refresh has finished.
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, refresh.state)
        Phone.show(main, "home-2")
    }

    @Test
    fun contentTypePicksTheMorningCard() {
        val parent = FrameLayout(Phone.context)
        val adapter = MorningCardAdapter()
        val holder = adapter.onCreateViewHolder(parent, 0)
        // contentType 1 picks the picture layout, 2 and 5 the article layout, and 6 the video
        // layout. The single holder is reused, so each bind must replace layoutContent's one
        // child.
        for ((type, card) in listOf(1 to IndexCardPicLayout::class, 2 to IndexCardArticleLayout::class,
            5 to IndexCardArticleLayout::class, 6 to IndexCardVideoLayout::class)) {
            val row = Gson().fromJson("""{"id":7,"contentType":$type,"title":"t","pics":[],"videos":[]}""", MorningRightRow::class.java)
            adapter.data = MorningPicMergeData(true, null, row)
            adapter.onBindViewHolder(holder, 0)
            val content = MorningCardVhBinding.bind(holder.itemView).layoutContent
            assertEquals(1, content.childCount)
            assertEquals(card.java, content.getChildAt(0).javaClass)
        }
        // contentType 3 maps to no card, and the bind must also remove the video child left by the
        // previous loop.
        adapter.data = MorningPicMergeData(true, null, Gson().fromJson("""{"contentType":3}""", MorningRightRow::class.java))
        adapter.onBindViewHolder(holder, 0)
        assertEquals(0, MorningCardVhBinding.bind(holder.itemView).layoutContent.childCount)
    }

    @Test
    fun permsLockTheirMenuEntries() {
        // The permissions are saved before the adapter is built and bound.
        Phone.prefs("user_info_file").edit().putString("user_info",
            """{"permsData":[{"key":"coupon","value":"1"},{"key":"turntable","value":"0"}]}""").commit()
        val adapter = ShopMenuAdapter()
        val holder = adapter.onCreateViewHolder(FrameLayout(Phone.context), 0)
        adapter.onBindViewHolder(holder, 0)
        val menus = (app.ui.binding.MenuVhBinding.bind(holder.itemView).listMenu.adapter as app.home.MenuAdapter).items
        assertEquals(13, menus.size)
        // With this permsData, exactly these three of the 13 entries carry the lock.
        assertEquals(listOf("转盘抽奖", "权益卡", "秒杀活动"), menus.filter { it.isLock }.map { it.title })
    }

    @Test
    fun deltaShowsOnlyWhenTheCountGrew() {
        // The compare values 2, 0 and -1 exercise a positive, a zero and a negative delta; only
        // the positive one shows, as +2.
        val data = Gson().fromJson("""{"shareCount":5,"shareCountCompare":2,"customerCount":4,"customerCountCompare":0,
            "visitCount":9,"visitCountCompare":-1}""", com.calsavia.model_core.model.TopData::class.java)
        val adapter = app.home.TopDataAdapter(listOf(data, data))
        val parent = FrameLayout(Phone.context)
        // Both pages get the same data; only the month label depends on the position: 0 gives 月/个人
        // and 1 gives 月/店主.
        for (page in 0..1) {
            val holder = adapter.onCreateViewHolder(parent, 0)
            adapter.onBindViewHolder(holder, page)
            val z = app.ui.binding.PagerIndexTopBinding.bind(holder.itemView)
            assertEquals(if (page == 0) "月/个人" else "月/店主", z.tvMouthDec.text.toString())
            assertEquals("+2", z.tvSharePlus.text.toString())
            assertEquals(View.VISIBLE, z.tvSharePlus.visibility)
            assertEquals(View.GONE, z.tvVisitorPlus.visibility)
            assertEquals(View.GONE, z.tvVisitPlus.visibility)
            // The count itself shows even though its delta is hidden.
            assertEquals("9", z.tvVisitCounts.text.toString())
        }
    }
}
