/*
 * Tracks the signed-in user: it builds request headers, reads the token and user records from
 * preferences, stores user info when it is bound, and tears the session down on logout. The shared
 * state is three preference files: token_file, mine_info_file and user_info_file. bindUserInfo
 * writes user_info as Gson JSON, and the getters read and parse those files again on every call.
 * logout clears WebView data, those files and the H5 cache, then removes the push alias. Only the
 * nested callback of that removal sends the user back to the login page.
 */
package app.account

import app.util.LogUtil
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.webkit.WebStorage
import app.activity.ActivityStackTracker
import app.constants.AppConstants
import adapter.LenientTypeAdapterFactory
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.blankj.utilcode.util.FileUtils
import com.google.gson.GsonBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calsavia.model_core.model.LoginData
import com.calsavia.model_core.model.UserInoDetailsData
import app.context.AppContextHolder
import common.MenuClickHandlers
import pushcallback.PushDeleteAliasCallback
import route.RouteNavigator
import webview.cache.H5CacheStore

object UserSession {
    /**
     * Within this object only logout writes this value, and it always sets false: once at the
     * start and again inside the alias-removal callback.
     */
    var isLoggedIn = false

    // 状态栏高度的三分之一（约为dp值），作为H5的safeAreaTop
    var pendingRequestCount = 0

    // 状态栏高度（px）
    var retryCount = 0

    /**
     * Returns pendingRequestCount unchanged, with no conversion, so whatever is stored there is
     * what callers receive.
     */
    val safeAreaTop: Int
        get() = pendingRequestCount

    // 软键盘高度，由键盘监听写入
    var keyboardHeight = 0
    
    // 请求头集合
    fun getRequestHeaders(isDataSelect: Boolean): Map<String, String> {
        // Both branches read the identity values from the stored login data. When none is stored,
        // identityId and identityType are null, and toString turns them into the text "null", so
        // the header carries "null" rather than being left out.
        return if (isDataSelect) {
            val token = getToken()
            val saleStoreId = getLocalLoginData()?.userInfo?.identityId.toString()
            val saleStoreType = getLocalLoginData()?.userInfo?.identityType.toString()
            mapOf(
                "Authorization" to token,
                "Device-Type" to "2",
                "Os-Type" to "4",
                "Sys-Type" to "4",
                "App-Id" to "your-app-id",
                "saleStoreId" to saleStoreId,
                "saleStoreType" to saleStoreType
            )
        } else {
            val token = getToken()
            val version = AppConstants.apiVersion(AppContextHolder.inst).toString()
            val userIdentityId = getLocalLoginData()?.userInfo?.identityId.toString()
            val userIdentityType = getLocalLoginData()?.userInfo?.identityType.toString()
            mapOf(
                "Authorization" to token,
                "Api-Version" to version,
                "App-Id" to "your-app-id",
                "Device-Type" to "2",
                "Os-Type" to "4",
                "App-Id" to "your-app-id",
                "Sys-Type" to "4",
                "User-Identity-Id" to userIdentityId,
                "User-Identity-Type" to userIdentityType
            )
        }

    }
    
    // 获取token
    fun getToken(): String {
        // Yields an empty string when no token is stored, and getRequestHeaders still sends that
        // empty value as Authorization.
        return AppContextHolder.getPreference<String>("token_file", AppContextHolder.inst, "token", "") as String
    }
    
    // 获取本地存储的用户信息
    fun getLocalUserInfo(): UserInoDetailsData? {
        val mineInfo = AppContextHolder.getPreference<String>("user_info_file", AppContextHolder.inst, "user_info", "") as String
        // An empty or missing stored value returns null without parsing, and a parse error is
        // logged and also returns null, so callers cannot tell the two cases apart.
        if (!TextUtils.isEmpty(mineInfo)) {
            return try {
                val builder = GsonBuilder()
                builder.registerTypeAdapterFactory(LenientTypeAdapterFactory())
                builder.registerTypeAdapterFactory(LenientTypeAdapterFactory())
                val json = builder.create()
                json.fromJson(mineInfo, object : TypeToken<UserInoDetailsData>() {}.type)
            } catch (e: Exception) {
                LogUtil.d("ST--->获取本地数据异常", Log.getStackTraceString(e))
                null
            }
        }
        return null
    }

    /**
     * Read from preferences on each access, and an empty string when nothing is stored.
     */
    val profilePhone: String
        get() {
            return AppContextHolder.getPreference<String>("profile_phone", AppContextHolder.inst, "phone", "") as String
        }

    // 获取本地我的页面数据
    fun getLocalLoginData(): LoginData? {
        // Parsed again on every call with no caching: getRequestHeaders calls this twice per
        // build, and saleStoreId and getUserIdString read it too.
        val mineInfo = AppContextHolder.getPreference<String>("mine_info_file", AppContextHolder.inst, "mine_info", "") as String
        if (!TextUtils.isEmpty(mineInfo)) {
            return try {
                val builder = GsonBuilder()
                builder.registerTypeAdapterFactory(LenientTypeAdapterFactory())
                builder.registerTypeAdapterFactory(LenientTypeAdapterFactory())
                val json = builder.create()
                json.fromJson(mineInfo, object : TypeToken<LoginData>() {}.type)
            } catch (e: Exception) {
                LogUtil.d("ST--->获取本地数据异常", Log.getStackTraceString(e))
                null
            }
        }
        return null
    }
    
    // 退出登录
    fun logout(context: Context) {
        // Local data is cleared first: WebView storage, then the token and both user-info
        // preference files, then the H5 cache. Only after that does alias removal start, and its
        // callback does the navigation.
        isLoggedIn = false
        // 清除WebView缓存
        WebStorage.getInstance().deleteAllData()
        app.helper.ToastUtils.clearWebViewData(context)
        // 清除WebView数据库
        context.deleteDatabase("webviewCache.db")
        context.deleteDatabase("webview.db")
        // 清除Token数据
        AppContextHolder.inst.getSharedPreferences("token_file", Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
        // 清除用户信息
        AppContextHolder.inst.getSharedPreferences("mine_info_file", Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
        AppContextHolder.inst.getSharedPreferences("user_info_file", Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
        // 删除缓存目录下的文件，删除失败时停止
        FileUtils.getFileByPath(H5CacheStore.cacheDir)?.let { file ->
            if (file.exists() && file.isDirectory) {
                val subFiles = file.listFiles()
                if (subFiles != null && subFiles.isNotEmpty()) {
                    for (subFile in subFiles) {
                        // Subdirectories are skipped, so only plain files directly inside the
                        // cache directory are removed, and a failed delete leaves every later file
                        // in place.
                        if (!subFile.isFile) continue
                        if (subFile.isFile) {
                            if (!subFile.delete()) break
                        } else if (subFile.isDirectory) {
                            if (!FileUtils.delete(subFile)) break
                        }
                    }
                }
            }
        }
        H5CacheStore.scanCacheFiles()
        getUserIdString()
        // 1.移除SDK设置的别名
        PushServiceFactory.getCloudPushService().removeAlias(null, PushDeleteAliasCallback {
            // Navigation to the login page happens only in the nested removal callback, so it is
            // skipped when a login activity is already on the stack or the id string is empty.
            // When no login data is stored, getUserIdString returns "null", which is not empty, so
            // that check passes.
            isLoggedIn = false
            // 判断用户是否已在登录页面，如果不是，再跳转登录
            if (!(ActivityStackTracker.hasLoginActivity()))  {
                // 2.解除用户登录后对应的别名
                if (!TextUtils.isEmpty(getUserIdString())) {
                    val userId = getUserIdString()
                    PushServiceFactory.getCloudPushService().removeAlias(null, PushDeleteAliasCallback {
                        RouteNavigator.startActivityPager(context, "登录页面", flag = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    })
                }
            }
        })
    }

    /**
     * Registers the push alias under the user's id and stores the object as JSON in
     * user_info_file, which getLocalUserInfo later parses back. A null userId becomes the alias
     * "null".
     */
    fun bindUserInfo(ob: UserInoDetailsData) {
        val userId = ob.userId.toString()
        val deviceId = PushServiceFactory.getCloudPushService().deviceId
        LogUtil.d("ST--->获取设备id", deviceId)
        // 3.设置别名
        PushServiceFactory.getCloudPushService().addAlias(userId, MenuClickHandlers())
        // 保存用户信息
        AppContextHolder.putPreference("user_info_file", AppContextHolder.inst, "user_info", Gson().toJson(ob))
    }

    // 门店id
    val saleStoreId: Int?
        get() {
            // Null when no login data is stored or it has no userInfo.
            return getLocalLoginData()?.userInfo?.saleStoreId
        }

    // 用户详情（含权限点），即本地存储的用户信息
    val userDetails: UserInoDetailsData?
        get() = getLocalUserInfo()

    // 用户id
    fun getUserIdString(): String {
        // Kotlin's toString on a null value gives "null", so the result is never null and reads
        // "null" when nothing is stored.
        return getLocalLoginData()?.userInfo?.userId.toString()
    }
}
