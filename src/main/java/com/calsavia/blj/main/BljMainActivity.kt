/*
 * Hosts the main screen, a view pager with a tab menu adapter, set up in onCreate. onCreate wraps
 * the layout in ViewStateManager, stores values derived from the status bar height, starts
 * MainInitCoroutine, observes the view model state and registers handlers for named common events.
 * The pager index is saved and restored under the "fragmentIndex" key and re-applied through
 * setTab, which ignores values outside 0 to 3. The companion builds tab menu items from
 * AppIndexMenu data and preloads images into Glide's cache.
 */
package com.calsavia.blj.main

import app.util.LogUtil
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.account.UserSession
import app.camera.ViewStateManager
import app.core.CallbackDispatcher
import app.event.CommonEvent
import app.main.LoadListener
import app.main.MainInitCoroutine
import app.main.MainViewModel
import app.main.MenuIconCoroutine
import app.main.PermissionInjectLambda
import app.main.RefreshHomeLambda
import app.main.TabRefreshLambda
import app.main.TabSelectLambda
import app.menu.IndexMenuAdapter
import com.calsavia.blj.R
import com.calsavia.blj.commom.base.BaseActivity
import com.calsavia.blj.databinding.ActivityMainBljBinding
import com.calsavia.model_core.model.AppIndexMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pager.FragmentListPagerAdapter
import app.context.AppContextHolder
import viewbinding.ActivityViewBindingDelegate

/**
 * APP主界面
 */
class BljMainActivity : BaseActivity(R.layout.activity_main_blj) {

    val binding by ActivityViewBindingDelegate(ActivityMainBljBinding::class.java, this)

    val viewModel by viewModels<MainViewModel>()

    var statusBarHelper = ViewStateManager(null as Any?)

    // TAB菜单配置
    val tabAdapter by lazy { IndexMenuAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置 window 背景
        window.decorView.background = ResourcesCompat.getDrawable(
            resources, R.drawable.common_window_bg_gradual, null
        )

        statusBarHelper.wrapTargetView(binding.layoutMain)
        statusBarHelper.registerIdleListener()
        // 初始化状态栏的基础高度
        UserSession.pendingRequestCount = AppContextHolder.statusBarHeight(this) / 3
        UserSession.retryCount = AppContextHolder.statusBarHeight(this)
        LogUtil.d(
            "ST--->获取状态栏高度",
            AppContextHolder.statusBarHeight(this) / 3
        )

        // The launched work is tied to the activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            MainInitCoroutine(this@BljMainActivity)
        }

        viewModel.state.observe(this, CallbackDispatcher(this, 26))

        // 刷新首页事件
        CommonEvent.onEvent(this, "刷新首页", RefreshHomeLambda(this))
        // 消息红点
        CommonEvent.onEvent(this, "消息红点", TabRefreshLambda(this))
        // 设置tab
        CommonEvent.onEvent(this, "设置tab", TabSelectLambda(this))
        // Like the three registrations above, this handler is built with this activity and keyed
        // by a literal event name.
        CommonEvent.onEvent(this, "首页弹出非VIP弹窗", PermissionInjectLambda(this))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        moveTaskToBack(true)
    }

    var fragments: FragmentListPagerAdapter<Fragment>? = null

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed here, so the activity does not finish. The task is moved back
            // whether or not this activity is the task root.
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Bundle.getInt returns 0 when the key is absent, so a missing index restores the first
        // page.
        setTab(savedInstanceState.getInt("fragmentIndex"))
    }

    override fun onResume() {
        super.onResume()
        setLightStatusBar(true)
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the visible pager position so that onRestoreInstanceState can pass it back to
        // setTab.
        outState.putInt("fragmentIndex", binding.viewPager.currentItem)
    }

    /**
     * -1 and any value other than 0 to 3 leave the pager unchanged; for example, setTab(5) does
     * nothing.
     */
    fun setTab(i: Int) {
        if (i == -1) {
            return
        }
        // 页面索引不正确时，不允许跳转
        if (i != 0 && i != 1 && i != 2 && i != 3) {
            return
        }
        binding.viewPager.currentItem = i
    }

    companion object {

        /**
         * Builds one tab item. Color.parseColor throws on a malformed color string. The normal
         * icon and then the selected icon are resolved one after the other on the IO dispatcher
         * before the item is put together.
         */
        suspend fun loadMenuItem(
            activity: BljMainActivity,
            menu: AppIndexMenu
        ): IndexMenuAdapter.MenuItem {
            val s = menu.label
            val color = Color.parseColor(menu.labelColor)
            val colorSel = Color.parseColor(menu.labelColorSel)

            val imageUrl = menu.icon
            val icon = withContext(Dispatchers.IO) {
                MenuIconCoroutine(activity, imageUrl)
            }
            val imageUrlSel = menu.iconSel
            val iconSel = withContext(Dispatchers.IO) {
                MenuIconCoroutine(activity, imageUrlSel)
            }

            return IndexMenuAdapter.MenuItem(s, color, colorSel, icon, iconSel)
        }

        /**
         * Glide's preload fetches the image into its cache without binding it to a view.
         * DiskCacheStrategy.DATA keeps the source data on disk, and runCatching discards any
         * exception from building the request.
         */
        fun loadImage(activity: BljMainActivity, s: String) {
            runCatching {
                val listener = LoadListener()
                val request = Glide.with(activity).load(s)
                    .diskCacheStrategy(DiskCacheStrategy.DATA).listener(listener)
                // 仅预加载，不显示到控件
                request.preload()
            }
        }
    }
}
