/*
 * Builds the settings screen. After the base class is created, it shows the content, sets the
 * title and fills in the app version from the package manager. Each row gets a click handler
 * object that holds this activity. AppConfig.debugEnabled decides whether the developer row is
 * shown and whether a suffix is added to the version text, and the API row is always hidden. A
 * switch mirrors the stored "profile_h5_cache" preference, and at the end the screen registers a
 * close-event handler and observes viewModel.state with LogoutObserver.
 */
package com.calsavia.blj.user.mine

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.databinding.SettingBinding
import app.core.LogoutObserver
import app.mine.LogoutClickHandler
import app.mine.NoOpClickListener
import app.mine.OpenEnvironmentClick
import app.mine.OpenLogoffAction
import app.mine.OpenNotificationSettingsAction
import app.mine.OpenPrivacyPageClick
import app.mine.OpenSettingsPageClick
import app.mine.OpenTestBrowserAction
import app.mine.OpenVersionAction
import app.mine.ProfileH5CacheSetter
import app.mine.SettingFinishAction
import app.home.DeveloperClickListener
import app.res.AppConfig
import app.ids.LayoutIds
import app.ids.UserViewModel
import app.event.CommonEvent
import ext.setOnSafeClickListener
import com.calsavia.blj.commom.base.BasePagerActivity
import app.context.AppContextHolder
import app.listener.IndexClickListener

/**
 * @description 设置
 */
class SettingActivity : BasePagerActivity() {

    /**
     * Bound to childView on first use, which here happens inside onCreate after super.onCreate has
     * run.
     */
    private val binding by lazy { SettingBinding.bind(childView) }

    /**
     * Scoped to this activity by viewModels, so it outlives configuration changes; its state is
     * what LogoutObserver watches.
     */
    val viewModel by viewModels<UserViewModel>()

    override fun initViews() { }

    override val layoutId: Int = LayoutIds.activity_setting

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showContent()
        setTitle("设置")
        with(binding) {
            papaBinding.line.visibility = View.GONE
            // ********************APP信息********************
            versionText.text = "版本" + try {
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace();""
            }

            // In debug builds the version is looked up again and the result overwrites the text
            // set above, with "(fixCode-100)" appended after the version.
            if (AppConfig.debugEnabled) {
                versionText.text = "版本" + try {
                    val packageInfo = packageManager.getPackageInfo(packageName, 0)
                    packageInfo.versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace();""
                } + "(fixCode-100)"
            }
            // ********************其他信息********************
            layoutDevelop.visibility = if (AppConfig.debugEnabled) View.VISIBLE else View.GONE
            // Unlike the other rows, layoutOther uses a plain setOnClickListener with the shared
            // DeveloperClickListener.DEVELOPER value rather than setOnSafeClickListener.
            layoutOther.setOnClickListener(DeveloperClickListener.DEVELOPER)
            layoutAppVersion.setOnSafeClickListener(OpenVersionAction(this@SettingActivity))
            layoutLogoff.setOnSafeClickListener(OpenLogoffAction(this@SettingActivity))
            logoutText.setOnSafeClickListener(LogoutClickHandler(this@SettingActivity))
            layoutNotification.setOnSafeClickListener(OpenNotificationSettingsAction(this@SettingActivity))
            layoutBrowser.setOnSafeClickListener(OpenTestBrowserAction(this@SettingActivity))
            // ********************切换环境********************
            layoutAppEnvironment.setOnSafeClickListener(OpenEnvironmentClick(this@SettingActivity))
            // ********************其他选项********************
            layout1.setOnSafeClickListener(OpenSettingsPageClick(this@SettingActivity))
            layout2.setOnSafeClickListener(OpenPrivacyPageClick(this@SettingActivity))
            // ********************API配置********************
            layoutApi.visibility = View.GONE
            // The row is hidden above and also given NoOpClickListener.
            layoutApi.setOnSafeClickListener(NoOpClickListener)
            // ********************H5页面相关配置********************
            imageView1.setOnClickListener(IndexClickListener(this@SettingActivity, 10))
            // Reads key "cache_1" from the "profile_h5_cache" preference with true as the default;
            // the cast throws if a non-Boolean value is stored. The value is set before the
            // listener is attached so this initial state does not reach ProfileH5CacheSetter.
            switch1.isChecked = AppContextHolder.getPreference("profile_h5_cache", AppContextHolder.inst, "cache_1", true) as Boolean
            switch1.setOnCheckedChangeListener(ProfileH5CacheSetter)
        }
        // Registers SettingFinishAction under the event name "关闭设置页面". After it, viewModel.state
        // is observed with LogoutObserver, which gets this activity and 26.
        CommonEvent.onEvent(this, "关闭设置页面", SettingFinishAction(this))
        // 观察登出结果
        viewModel.state.observe(this, LogoutObserver(this, 26))
    }
}
