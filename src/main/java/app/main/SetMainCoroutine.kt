/*
 * Builds the home tabs from InitData, but only while UserSession.isLoggedIn is false. That build
 * preloads the menu icons, lays out the menu grid and fills a pager with one page and one tab per
 * menu entry. It selects tab 0 and, when a token is stored, may queue an update dialog. Every call
 * then refreshes the view model, waits half a second and registers the status bar's captured
 * listener.
 */
package app.main

import app.util.LogUtil
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.calsavia.blj.commom.dialog.SimpleDialog
import com.calsavia.blj.main.BljMainActivity
import com.calsavia.model_core.model.InitData
import app.account.UserSession
import app.activity.ActionQueue
import app.activity.ActionWrapper
import app.context.AppContextHolder
import app.index.IndexFragment
import app.mine.MineFragment
import app.popup.PopupInfo
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import app.res.AppConfig
import app.version.ui.DownloadApkAction
import app.version.ui.ForcedUpdateExitAction
import pager.FragmentListPagerAdapter
import kotlinx.coroutines.delay

/**
 * 首页tab 构造器
 */
class SetMainCoroutine(
    private val data: InitData,
    private val activity: BljMainActivity,
) {

    suspend fun run() {
        // The flag is set before building, so later runs go straight to the refresh at the end.
        if (!UserSession.isLoggedIn) {
            UserSession.isLoggedIn = true

            LogUtil.d("ST--->进来设置tab", data.toString())
            AppConfig
            data.privacyPolicyId
            data.userAgreementId
            for (item in data.appIndexMenus) {
                BljMainActivity.loadImage(activity, item.icon)
                BljMainActivity.loadImage(activity, item.iconSel)
            }

            // 初始化菜单
            activity.binding.menuRecycler.run {
                // One column per menu entry, so four entries give four columns and all the tabs
                // sit in a single row.
                layoutManager = GridLayoutManager(activity, data.appIndexMenus.size)
                adapter = activity.tabAdapter
            }

            // 初始化首页tab
            val adapter = FragmentListPagerAdapter<Fragment>(activity)

            activity.tabAdapter.run {
                items.clear()
                updateTabs()
            }
            // The last-index branch is tested first, so the final entry gets MineFragment and
            // entry 0 gets IndexFragment. Entries in between load their url in MainFragment. With
            // four entries the pages are Index, Main, Main, Mine, and a single entry yields only
            // MineFragment.
            data.appIndexMenus.forEachIndexed { index, menuItem ->
                when (index) {
                    (data.appIndexMenus.size - 1) -> FragmentListPagerAdapter.addFragment(adapter, MineFragment())
                    0 -> FragmentListPagerAdapter.addFragment(adapter, IndexFragment())
                    else -> {
                        FragmentListPagerAdapter.addFragment(
                            adapter,
                            MainFragment.newInstance(
                                menuItem.url,
                                index
                            )
                        )
                    }
                }

                // runCatching drops any failure while building or adding a tab, so the loop
                // continues and the pages are still added.
                runCatching {
                    activity.tabAdapter.addTab(BljMainActivity.loadMenuItem(activity, menuItem))
                }
            }
            activity.binding.viewPager.run {
                setAdapter(adapter)
                // Stored on the activity so RefreshHomeLambda can later clear these pages and
                // titles.
                activity.fragments = adapter
                setCurrentItem(0)
            }
            // tab选中
            activity.tabAdapter.run {
                selectedIndex = 0
                updateTabs()
            }
            //  版本更新
            val inst = AppContextHolder.inst
            if (!TextUtils.isEmpty(AppContextHolder.getPreference("token_file", inst, "token", "") as String)) {
                val newVersion: Int = data.appNewestVersionCode
                val context = AppContextHolder.inst

                val versionName: String = try {
                    val pInfo = context.getPackageManager().getPackageInfo(
                        context.getPackageName(),
                        0
                    )
                    pInfo.versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }


                // 返回用户的版本
                val userVersion =
                    Integer.parseInt(versionName.replace(".", "", false))
                // The version name's dots are removed, so 1.2.3 becomes 123, and that number is
                // compared with appNewestVersionCode.
                if (newVersion > userVersion) {
                    // 更新版本提示
                    ActionQueue.offerAndRun(ActionWrapper {
                        // Cancel runs ForcedUpdateExitAction and confirm runs DownloadApkAction.
                        val dialog = SimpleDialog(activity).apply {
                            title = "提示"
                            content = data.desc
                            onCancel = ForcedUpdateExitAction(data, activity)
                            confirmText = "立即更新"
                            onConfirm = DownloadApkAction(activity, data)
                            popupInfo = PopupInfo().apply {
                                // With both outside-touch and back-press dismissal off, only the
                                // two buttons close the dialog.
                                isDismissOnTouchOutside = false
                                isDismissOnBackPressed = false
                                // The queue's next dialog may show once this one is gone.
                                xPopupCallback = object : SimpleCallback() {
                                    override fun onDismiss(popupView: BasePopupView) = DismissPopupAction(activity)()
                                }
                            }
                        }

                        dialog.show()

                    })
                }
            }

        }

        activity.viewModel.refresh()
        // delay suspends rather than blocks, so the thread stays free for the 500 ms before the
        // listener is registered.
        delay(500)

        activity.statusBarHelper.registerCapturedListener()
    }

}
