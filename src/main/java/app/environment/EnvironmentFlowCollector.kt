/*
 * Receives each list of saved service environments from the database flow and applies it. When the
 * stored app version differs from the running one, it clears the cached addresses. When the list
 * is empty, it seeds four default environments and records the current version. It then points
 * ServerConfig.baseUrl at the entry marked as chosen, if the received list has one.
 */
package app.environment

import app.util.LogUtil
import android.content.Context
import android.content.pm.ApplicationInfo
import android.text.TextUtils

import app.res.AppConfig
import app.ids.getAppVersionCode
import app.context.AppContextHolder
import app.database.AppNetworkDataSource
import app.database.AppUrlEntity
import config.ServerConfig

import kotlinx.coroutines.flow.FlowCollector

class EnvironmentFlowCollector(
    private val context: Context, private val target: AppNetworkDataSource
) : FlowCollector<List<AppUrlEntity>> {

    /**
     * On first run the preference is missing and defaults to an empty string, which never matches
     * a version code. Likewise, a stored 41 against a running 42 triggers clearCache.
     */
    override suspend fun emit(value: List<AppUrlEntity>) {
        // 版本号变化时清空已保存的环境地址
        if (!TextUtils.equals(
                getAppVersionCode(context).toString(),
                AppContextHolder.getPreference(
                    "app_version_file", AppContextHolder.inst, "app_version", ""
                ) as String?
            )
        ) {
            target.clearCache()
        }


        // 没有保存的环境地址时写入默认列表
        if (value.isEmpty()) {
            // On a debuggable package only the dev entry is chosen. On a non-debuggable package,
            // test is chosen when debugEnabled is true, and otherwise none is chosen.
            val newUrls = arrayOf(
                AppUrlEntity(
                    AppConfig.prodServiceUrl, title = "生产环境", isChoose = false
                ),
                AppUrlEntity(
                    AppConfig.uatServiceUrl, title = "uta环境", isChoose = false
                ),
                AppUrlEntity(
                    AppConfig.testServiceUrl, title = "测试环境", isChoose =
                    AppConfig.debugEnabled && !(try {
                        (AppContextHolder.inst.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                    } catch (e: Exception) {
                        // If the flags cannot be read, the package counts as non-debuggable.
                        false
                    })
                ),
                AppUrlEntity(
                    AppConfig.devServiceUrl,
                    title = "开发环境",
                    isChoose = try {
                        (AppContextHolder.inst.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                    } catch (e: Exception) {
                        false
                    }
                )
            )
            // The spread operator passes the array as the vararg parameter.
            target.saveUrls(
                *newUrls
            )
            // The version is recorded only in this branch, so a non-empty list does not update the
            // stored version.
            AppContextHolder.putPreference(
                "app_version_file",
                AppContextHolder.inst,
                "app_version",
                getAppVersionCode(context).toString()
            )
        }

        // Selection reads the received list, not newUrls, so a call that just seeded defaults
        // leaves baseUrl unchanged.
        val selectedHostUrlTemp = if (value.isNotEmpty()) {
            // If several entries are marked chosen, the first in list order wins.
            value.firstOrNull {
                it.isChoose
            }?.also {
                LogUtil.d("ST--->获取当前选中", it.toString())
            }?.app_host
        } else {
            null
        }
        // With no chosen entry, the previous baseUrl stays in effect.
        if (selectedHostUrlTemp != null) {
            ServerConfig.baseUrl = selectedHostUrlTemp
        }
    }
}
