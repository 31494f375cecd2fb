package com.calsavia.blj

import android.app.Activity
import android.view.View
import androidx.paging.PagingSource
import androidx.recyclerview.widget.RecyclerView
import app.home.IndexFilterRightAdapter
import app.index.ApiProvider
import app.index.IndexChildFragment
import app.index.IndexChildViewModel
import app.index.IndexListPagingSource
import app.res.AppConfig
import com.calsavia.blj.index.dialog.FilterDialog
import com.calsavia.model_core.model.IndexFilterItem
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/** The channel lists under the home tab (视频, 好文, 案例, 产品, 方案), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class IndexChildTest : PhoneTest() {

    private lateinit var server: AppServer
    private val phone = "13800138000"

    @Before
    fun boot() {
        server = Phone.boot()
        Phone.prefs("user_agreement_file").edit().putBoolean("user_agreement", true).commit()
    }

    private fun channel(main: Activity, name: String) = Phone.channel(main, name)

    /** The titles of the rows the list holds, in order. */
    private fun titles(page: IndexChildFragment) = page.components.adapter.snapshot().items.map { it.title }

    @Test
    fun channelsPageSortFilterAndOpenTheirCards() {
        val main = Phone.home(server, phone).get()
        val videos = channel(main, "视频")
        // the header scrolls away and the channel bar stays on top
        main.findViewById<View>(R.id.scrollLayout).scrollTo(0, Int.MAX_VALUE)
        Phone.until("the first page") { videos.components.adapter.itemCount >= 30 }
        Phone.until("the next page") { videos.components.adapter.itemCount == 36 }
        videos.components.binding.recy.scrollToPosition(35)
        Phone.idle(500)
        val materials = server.stores.values.single().materials.filter { it["relateType"] == 7 }
        assertEquals(materials.map { it["title"] }, titles(videos))

        // a sort changes the order
        videos.components.binding.tvFilterMultiple.performClick()
        Phone.idle(100)
        Phone.tap(main, "最热", videos.components.sortDialog)
        Phone.until("the hottest first") { titles(videos).firstOrNull() == materials.maxBy { it["views"] as Int }["title"] }
        assertEquals("最热", videos.components.binding.tvFilterMultiple.text.toString())

        // a filter narrows the list to the chosen labels; reset widens it again
        Phone.until("the filter entry") { videos.components.binding.tvFilter.isShown }
        videos.components.binding.tvFilter.performClick()
        Phone.idle(100)
        // a label that lays itself out again stays the same view
        val label = Phone.views(videos.components.filterDialog).first { it is android.widget.TextView && it.text == "北欧" }
        label.requestLayout()
        Phone.idle(100)
        assertTrue(label in Phone.views(videos.components.filterDialog))
        Phone.tap(main, "北欧", videos.components.filterDialog)
        Phone.until("the 北欧 rows") { titles(videos).size == 12 }
        assertTrue(titles(videos).all { it.startsWith("北欧") })
        Phone.tap(main, "厨房", videos.components.filterDialog)
        Phone.until("the 北欧 厨房 rows") { titles(videos).size == 4 }
        Phone.tap(main, "重置", videos.components.filterDialog)
        Phone.until("all rows") { titles(videos).size == 36 }

        // a card opens its detail page
        Phone.until("the rows on screen") { videos.components.binding.recy.findViewHolderForAdapterPosition(0) != null }
        val first = videos.components.adapter.snapshot().items[0]
        videos.components.binding.recy.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Phone.idle(0)
        assertEquals(AppConfig.videoDetailUrl() + "?id=" + first.id, shadowOf(main).nextStartedActivity.getStringExtra("html"))

        // after a filter, a card opens the page of the row it shows, though it was bound at another position
        Phone.tap(main, "案例(5)")
        val cases = channel(main, "案例")
        Phone.until("the 案例 cards") { cases.components.binding.recy.findViewHolderForAdapterPosition(4) != null }
        cases.components.binding.tvFilter.performClick()
        Phone.idle(100)
        Phone.tap(main, "两居", cases.components.filterDialog)
        Phone.tap(main, "确定", cases.components.filterDialog)
        Phone.until("the 两居 rows") { titles(cases).size == 2 }
        Phone.idle(500)
        val card = cases.components.binding.recy.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(Phone.views(card).any { it is android.widget.TextView && it.text.toString() == titles(cases)[0] })
        card.performClick()
        Phone.idle(0)
        assertEquals(AppConfig.getEnvOverride() + "#/caseDetail?id=" + cases.components.adapter.snapshot().items[0].id,
            shadowOf(main).nextStartedActivity.getStringExtra("html"))

        // a channel with no materials shows the empty view
        Phone.tap(main, "方案(0)")
        val schemes = channel(main, "方案")
        Phone.until("the empty view") { schemes.components.binding.layoutEmpty.isShown }
        assertFalse(schemes.components.binding.recy.isShown)
    }

    @Test
    fun aFailedLoadToastsAndTheFooterRetries() {
        val list = server.routes.getValue("GET appMaterial/home/list")
        var down: (Map<String, String>) -> Boolean = { true }
        server.route("GET appMaterial/home/list") { if (down(it.query)) error("the list is down") else list(it) }
        val main = Phone.home(server, phone).get()
        val videos = channel(main, "视频")
        Phone.until("the error toast") { ShadowToast.showedToast("加载出错") }
        down = { it["pageNum"] == "2" }
        videos.components.refresh()
        Phone.until("the first page") { videos.components.adapter.itemCount == 30 }
        val recy = videos.components.binding.recy
        Phone.until("the retry footer") { recy.scrollToPosition(recy.adapter!!.itemCount - 1); Phone.views(recy).any { it.id == R.id.retry_button && it.isShown } }
        down = { false }
        Phone.tap(main, "加载出错，点击重试", recy)
        Phone.until("the next page") { videos.components.adapter.itemCount == 36 }
    }

    @Test
    fun pagesFollowThePageNumberUntilAnEmptyPage() = runBlocking {
        server.tokens["t"] = phone
        Phone.prefs("token_file").edit().putString("token", "t").commit()
        val params = linkedMapOf<String, Any>("relateType" to 7, "pageNum" to 1, "pageSize" to 30)
        val source = IndexListPagingSource(ApiProvider.apiService, params)
        val first = source.load(PagingSource.LoadParams.Refresh(null, 30, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(30, null, 2), listOf(first.data.size, first.prevKey, first.nextKey))
        val second = source.load(PagingSource.LoadParams.Append(2, 30, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(6, 1, 3), listOf(second.data.size, second.prevKey, second.nextKey))
        val last = source.load(PagingSource.LoadParams.Append(3, 30, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(0, 2, null), listOf(last.data.size, last.prevKey, last.nextKey))
        assertEquals(3, params["pageNum"])
        server.route("GET appMaterial/home/list") { error("the list is down") }
        assertTrue(source.load(PagingSource.LoadParams.Refresh(1, 30, false)) is PagingSource.LoadResult.Error)
    }

    @Test
    fun sortAndLabelsSetTheQuery() {
        val model = IndexChildViewModel()
        model.sort = 2
        model.labelIds = "12,21"
        assertEquals(mapOf("pageNum" to 1, "pageSize" to 30, "sort" to 2, "sortDesc" to "desc", "labelIds" to "12,21"), model.queryParams)
        model.sort = 0
        model.labelIds = ""
        assertEquals(mapOf<String, Any>("pageNum" to 1, "pageSize" to 30), model.queryParams)
        model.sort = null
        assertNull(model.queryParams["sort"])
    }

    @Test
    fun theFilterKeepsGroupsWithLabelsAndSumsUpThePicked() {
        val groups = Gson().fromJson("""[
            {"id":1,"name":"风格","children":[{"id":11,"name":"现代"},{"id":12,"name":"北欧"}]},
            {"id":2,"name":"空间","children":[],"tomCategory":[{"id":21,"name":"客厅"}]},
            {"id":3,"name":"空","children":[]}]""", Array<IndexFilterItem>::class.java).toList()
        val empty = mutableListOf<Boolean>()
        val dialog = FilterDialog(Phone.context, null) { empty.add(it) }
        dialog.setData(groups)
        assertEquals(listOf("风格", "空间"), dialog.leftAdapter.mListData.map { it.name })
        dialog.setData(groups.takeLast(1))
        assertEquals(listOf(false, true), empty)

        val right = IndexFilterRightAdapter()
        right.mListData = groups.take(2).toMutableList()
        assertEquals("", right.getSelectedSummary())
        groups[0].children[1].isSelect = true
        groups[1].children[0].isSelect = true
        assertEquals("12,21", right.getSelectedSummary())
    }
}
