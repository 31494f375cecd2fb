/*
 * Exposes native Android actions to JavaScript running in a hosted WebView: a page calls boluojia
 * with a JSON string whose "type" field picks a branch, and the branch either starts a screen,
 * changes shared state or sends a reply. Replies go back through evaluateJs, which wraps a JSON
 * envelope built by resultJson in a JsEvalRunnable posted to the WebView. The class must receive
 * onCreate as a lifecycle observer before the download and notification-settings branches run,
 * because their launchers are assigned there. setWebView must also be called before any reply can
 * arrive. Several branches share mutable state: webView, audioRecorder,
 * DownloadConfig.downloadUrl, the ImagePicker limits and the viewModel's type, bizType and params.
 */
package com.calsavia.blj.js

import app.util.LogUtil
import adapter.LenientTypeAdapterFactory
import android.app.Activity
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.browser.AudioRecorder
import app.context.AppContextHolder.inst
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.calsavia.blj.BrowserActivity
import com.calsavia.blj.SearchPOIActivity
import com.calsavia.blj.album.AlbumActivity
import com.calsavia.blj.commom.dialog.LoadingDialog
import com.calsavia.blj.map.MapNavigationActivity
import com.calsavia.blj.video.VideoCoverActivity
import com.calsavia.model_core.model.InjectPermissionBean
import com.calsavia.model_core.model.UserInoDetailsData
import com.lxj.xpopup.core.BasePopupView
import app.popup.PopupInfo
import app.event.CommonEvent
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import app.imagepicker.ImagePicker
import push.OutsidePushChecker
import route.RouteNavigator
import app.account.UserSession
import app.image.shareImgInWx
import app.activity.ActivityStackTracker
import app.toast.ToastUtils
import app.util.toJson
import app.caltator.coroutine.SaveFileCoroutine
import app.caltator.coroutine.ScanCodeCoroutine
import app.browser.JsEvalRunnable
import com.calsavia.blj.commom.common.browser.MyWebView
import app.download.DownloadConfig
import app.main.MainViewModel

/**
 * The constructor launcher onActivityResult starts the video cover, place search, album and media
 * picker screens; this class never reads their results and only marks the request in
 * viewModel.type before launching. activityResultRegistry is where the push, download-permission
 * and media-path launchers are registered.
 */
class CaltaTor(
    private val activity: FragmentActivity,
    private val viewModel: MainViewModel,
    private val onActivityResult: ActivityResultLauncher<Intent>,
    private val activityResultRegistry: ActivityResultRegistry,
) : DefaultLifecycleObserver {

    /**
     * Assigned in registerLaunchers; reading it before onCreate has run throws
     * UninitializedPropertyAccessException. Its result callback is empty, so whatever the settings
     * screen returns is ignored.
     */
    private lateinit var pushResultLauncher: ActivityResultLauncher<Intent>
    /**
     * The WeakReference is created and read in one expression while the constructor property still
     * holds the activity, so the value is that same activity instance, cached after first access.
     */
    private val activityLazy by lazy {
        WeakReference(activity).get() ?: throw IllegalArgumentException("context is null")
    }

    /**
     * Built lazily on first access with back-press and outside-touch dismissal turned off, so once
     * shown it can only be closed from code.
     */
    private val loadingDialog: BasePopupView by lazy {
        LoadingDialog(getActivity()).apply {
            popupInfo = PopupInfo().apply {
                isDismissOnBackPressed = false
                isDismissOnTouchOutside = false
            }
        }
    }

    /**
     * Asks for the storage permissions; its callback downloads whatever URL is in
     * DownloadConfig.downloadUrl at the moment the grant result arrives.
     */
    private lateinit var downloadResultLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Launchers exist only after this runs, so the host must add this object as a lifecycle
     * observer before the page can call downloadFile, urlSaveToLocal or setOutsidePush.
     */
    override fun onCreate(owner: LifecycleOwner) {
        registerLaunchers(owner)
    }

    /**
     * Null until setWebView is called; every reply path uses a safe call, so replies produced
     * before that are dropped without error.
     */
    private var webView: WebView? = null
    /**
     * Non-null only between a successful stateAudio and the next stopAudio; a failed start sets it
     * back to null.
     */
    private var audioRecorder: AudioRecorder? = null

    /**
     * Registers three launchers under fixed string keys; only the first two are kept in fields for
     * later launch calls.
     */
    private fun registerLaunchers(owner: LifecycleOwner) {
        LogUtil.d("ST--->初始化", "lll")
        pushResultLauncher =
            activityResultRegistry.register("推送", ActivityResultContracts.StartActivityForResult()) {
            }
        // From API 33 (TIRAMISU) the grant map is not consulted and the download always proceeds;
        // below that both READ and WRITE must be granted. For example, a map of WRITE true and
        // READ false on API 30 shows the no-permission toast.
        downloadResultLauncher =
            activityResultRegistry.register("下载权限", ActivityResultContracts.RequestMultiplePermissions()) {
                getActivity().lifecycleScope.launch {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || (it[android.Manifest.permission.WRITE_EXTERNAL_STORAGE] == true && it[android.Manifest.permission.READ_EXTERNAL_STORAGE] == true)
                    ) {
                        // The suffix check is case-sensitive: "clip.mp4" downloads as "video",
                        // while "clip.MP4" or a null URL (turned into "") downloads as "image".
                        // The coroutine object is invoked as a function inside the activity's
                        // lifecycle scope.
                        if ((DownloadConfig.downloadUrl ?: "").endsWith("mp4")) DownloadFileCoroutine(
                            DownloadConfig.downloadUrl ?: "",
                            activity,
                            "video"
                        )()
                        else DownloadFileCoroutine(
                            DownloadConfig.downloadUrl ?: "",
                            activity,
                            "image"
                        )()
                    } else {
                        ToastUtils.show("没有权限")
                    }
                }
            }


        // Handles a picker that returns a file path in the "path" extra; only a RESULT_OK result
        // with a non-empty path reaches the page.
        activityResultRegistry.register(
            "选择媒体", ActivityResultContracts.StartActivityForResult()
        ) {
            val result = it.data
            if (it.resultCode == Activity.RESULT_OK && result != null) {
                val path = result.getStringExtra("path") ?: ""
                LogUtil.d("ST--->获取路径返回", path)
                if (!TextUtils.isEmpty(path)) {
                    // The existence check is only logged; a path to a missing file is still sent
                    // to the page.
                    val origin = File(path).exists()
                    LogUtil.d("ST--->获取文件是否存在>", origin)
                    val rootObject = webView
                    // The path is placed inside a JavaScript object literal under "data" and
                    // posted to the WebView thread with -1 as the runnable's last argument, the
                    // same value evaluateJs uses.
                    rootObject?.post(JsEvalRunnable(rootObject as MyWebView, """({ "data": "$path" })""", -1))
                }
            }
            LogUtil.d("ST--->获取选择图片路径>", it.data)
        }
    }


    /**
     * Called by WebView JavaScript; Android runs such methods on a background bridge thread, which
     * is why view work is posted to the WebView or launched in lifecycleScope. A malformed string
     * or a missing "type" makes JSONObject or getString throw JSONException. Unknown types are
     * only logged. Each branch re-parses jsonStr, and the method returns an empty string in every
     * case, so results reach the page only through evaluateJs.
     */
    @JavascriptInterface
    fun boluojia(jsonStr: String): String {
        LogUtil.d("ST--->h5调用原生", jsonStr)
        when (JSONObject(jsonStr).getString("type")) {
            "sendSms" -> {
                JSONObject(jsonStr).optJSONObject("data")?.let {
                    val phoneNumber = it.optString("phoneNumber")
                    val content = it.optString("content")
                    // 通过Intent发送短信
                    val smsToUri: Uri = Uri.parse("smsto:$phoneNumber")
                    val intent = Intent(Intent.ACTION_SENDTO, smsToUri)
                    intent.putExtra("sms_body", content.toString())
                    getActivity().startActivity(intent)
                }
            }
            "getSystemInfo" -> {
                val brand = Build.BRAND
                val model = Build.MODEL
                val systemVersion = Build.VERSION.RELEASE
                val network = NetworkUtils.getNetworkType().name
                val safeAreaBottom =0
                val safeAreaTop =UserSession.safeAreaTop
                val data = mapOf(
                    "platform" to "android",
                    "mobileBrand" to brand,
                    "mobileType" to model,
                    "mobileSystem" to systemVersion,
                    "network" to network,
                    "safeAreaTop" to safeAreaTop,
                    "safeAreaBottom" to safeAreaBottom
                )
                evaluateJs(resultJson("systemInfo", data))
            }
            "getClipboardData" -> {
                var data = ""
                val clipboard = getActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 判断剪贴板是否有内容
                if (clipboard.hasPrimaryClip()) {
                    if (clipboard.primaryClipDescription!!.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                        // 获取剪贴板的剪贴数据集
                        val clipData = clipboard.primaryClip
                        // 从数据集中获取（粘贴）第一条文本数据
                        val item = clipData!!.getItemAt(0)
                        if (item.text != null) {
                            data = item.text.toString()
                            if (!TextUtils.isEmpty(data)) LogUtil.d("ST--->获取粘贴板内容", data)
                        }
                    }
                }
                evaluateJs(resultJson("getClipboardData", data))
            }
            "getTokenInfo" -> {
                val data = UserSession.getRequestHeaders(true)
                evaluateJs(resultJson("tokenInfo", data))
            }
            "setClipboardData" -> {
                val content = JSONObject(jsonStr).optString("data")
                if (content != null) {
                    val clipboard =
                        inst.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Label", content)
                    clipboard.setPrimaryClip(clip)
                    val data = Unit
                    evaluateJs(resultJson("setClipboardData", data))
                }
            }
            "getKeyboardHeight" -> {
                // Replies with the height stored in UserSession; this branch does not measure
                // anything itself.
                val data = UserSession.keyboardHeight
                evaluateJs(resultJson("getKeyboardHeight", data))
            }
            "getUserInfo" -> {
                val data: UserInoDetailsData? = UserSession.getLocalUserInfo()
                evaluateJs(resultJson("getUserInfo", data))
            }
            "getOutsidePush" -> {
                val isOpen = try {
                    OutsidePushChecker(getActivity()).check()
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                LogUtil.d("ST--->获取站外消息", isOpen)
                evaluateJs(resultJson("getOutsidePush", if (isOpen) 1 else 0))
            }
            "navigateTo" -> {
                //路由
                val html = JSONObject(jsonStr).optString("data")
                if (html != null) {
                    val context: Context = getActivity()
                    val intent = Intent(context, BrowserActivity::class.java).apply {
                        if ((this as Any) !is Activity) {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        putExtras(
                            bundleOf(
                                "html" to html,
                            )
                        )
                    }
                    context.startActivity(intent)
                }
            }
            "switchTab" -> {
                val tabIndex = JSONObject(jsonStr).optInt("data")
                CommonEvent.postEvent("设置tab", tabIndex)
                ActivityStackTracker.finishActivitiesExcept("BljMainActivity")
            }
            "enterIndex" -> {
                // Finishes every tracked activity except the one named here.
                ActivityStackTracker.finishActivitiesExcept("BljMainActivity")
            }
            "logout" -> {
                if (!ActivityStackTracker.hasLoginActivity()) {
                    viewModel.logout()
                }
            }
            "openLocation" -> {
                viewModel.type = JSONObject(jsonStr).optString("type") ?: ""
                JSONObject(jsonStr).optJSONObject("data")?.let {
                    val latitude = it.optDouble("latitude")
                    val longitude = it.optDouble("longitude")
                    val getCacheMapIntent =
                        Intent(getActivity(), MapNavigationActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                            //纬度
                            putExtra("latitude", latitude)
                            //经度
                            putExtra("longitude", longitude)
                        }
                    getActivity().startActivity(getCacheMapIntent)
                }
            }
            "saveFile" -> {
                // The scan-independent save logic receives this bridge and the raw JSON; it runs
                // in the activity's lifecycle scope.
                getActivity().lifecycleScope.launch {
                    SaveFileCoroutine(
                        this@CaltaTor, jsonStr
                    )()
                }

            }
            "downloadFile" -> {
                JSONObject(jsonStr).optJSONObject("data")?.let {
                    DownloadConfig.downloadUrl = it.optString("tempFilePath")
                    downloadResultLauncher.launch(
                        arrayOf(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    )
                }
            }
            "urlSaveToLocal" -> {
                LogUtil.d("ST--->下载方法调用", jsonStr)
                JSONObject(jsonStr).optJSONObject("data")?.let {
                    DownloadConfig.downloadUrl = it.optString("url")
                    downloadResultLauncher.launch(
                        arrayOf(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    )
                }
            }
            "onShareAppMessage" -> {
                // Sharing is handled entirely by setShare with the raw JSON.
                setShare(jsonStr)
            }
            "stopAudio" -> {
                audioRecorder?.run {
                    stop()
                    val duration = try {
                        val mmr = MediaMetadataRetriever()
                        try {
                            mmr.setDataSource(filePath)
                            val value = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            LogUtil.d("ST--->获取音频的时长", value)
                            value ?: "0"
                        } finally {
                            mmr.release()
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                        "0"
                    }.toLong()

                    val file = File(filePath)
                    val inputStream = FileInputStream(file)
                    val buffer = ByteArray(file.length().toInt())
                    inputStream.read(buffer)
                    inputStream.close()
                    val base64 = Base64.encodeToString(buffer, Base64.DEFAULT)
                    val data = mapOf(
                        "file" to base64, "duration" to duration
                    )
                    evaluateJs(resultJson("stopAudio", data))
                }
                audioRecorder = null
            }
            "stateAudio" -> {
                // Releases a recorder left over from an earlier start before replacing it.
                audioRecorder?.recorder?.release()
                val recorder = AudioRecorder(getActivity())
                audioRecorder = recorder
                // MediaRecorder expects the audio source before the output format, the encoder
                // after the format, and prepare before start. Only IOException is caught; on that
                // path the recorder is released and both references are cleared, so a later
                // stopAudio sends nothing.
                try {
                    val mediaRecorder = MediaRecorder()
                    recorder.recorder = mediaRecorder
                    mediaRecorder.setOutputFile(recorder.filePath)
                    recorder.recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
                    recorder.recorder?.setOutputFormat(recorder.format.outputFormat)
                    recorder.recorder?.setAudioEncoder(recorder.format.audioEncoder)
                    recorder.recorder?.prepare()
                    recorder.recorder?.start()
                } catch (e: IOException) {
                    e.printStackTrace()
                    recorder.recorder?.release()
                    recorder.recorder = null
                    audioRecorder = null
                }
            }

            "getScanCode" -> {
                // Runs on the main dispatcher; the scan coroutine receives this bridge.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    ScanCodeCoroutine(this@CaltaTor)()
                }

            }
            "makePhoneCall" -> {
                JSONObject(jsonStr).optJSONObject("data")?.let {
                    val phoneNumber = it.optString("phoneNumber")
                    val phoneUri = Uri.parse("tel:$phoneNumber")
                    val intent = Intent(Intent.ACTION_DIAL, phoneUri)
                    getActivity().startActivity(intent)
                }
            }
            "innerPage" -> {
                // Skipped when no WebView is set; otherwise the runnable gets this bridge and the
                // view on the view's thread.
                val rootObject = webView
                rootObject?.post(
                    InnerPageRunnable(
                        this,
                        rootObject
                    )
                )
            }
            "navigateBack" -> {
                // Closes the host activity.
                getActivity().finish()
            }
            "openReturnableInnerWebview" -> {
                // Opens the routed browser with the URL, the title and an action bar.
                JSONObject(jsonStr).optJSONObject("data")?.let {
                    val html = it.optString("url")
                    val title = it.optString("title")
                    // 配置页面
                    RouteNavigator.startActivityPager(
                        getActivity(), "浏览器", args = arrayOf(
                            "html" to html, "title" to title, "isShowActionBar" to true
                        )
                    )
                }
            }
            "openInnerWebview" -> {
                // Uses a different route from the returnable variant and passes only the URL.
                JSONObject(jsonStr).optJSONObject("data")?.let {
                    val html = it.optString("url")
                    // 配置页面
                    RouteNavigator.startActivityPager(
                        getActivity(), "弹窗浏览器", args = arrayOf(
                            "html" to html
                        )
                    )
                }
            }
            "closeInnerWebview" -> {
                // Same effect as navigateBack.
                getActivity().finish()
            }
            "videoCover" -> {
                // The first assignment keeps the request type when "data" is missing. Since this
                // branch is chosen by that same "type" field, viewModel.type ends up "videoCover"
                // either way. An online path and a local path are both passed, even when empty.
                viewModel.type = JSONObject(jsonStr).optString("type") ?: ""
                JSONObject(jsonStr).optJSONObject("data")?.let {
                    val pathOnline = it.optString("tempFilePath")
                    val pathLocal = it.optString("localPath")
                    viewModel.type = "videoCover"
                    // 配置页面
                    val context: Context = getActivity()
                    val intent = Intent(context, VideoCoverActivity::class.java).apply {
                        if (context !is Activity) {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        putExtras(
                            bundleOf(
                                "pathOnline" to pathOnline, "pathLocal" to pathLocal
                            )
                        )
                    }
                    onActivityResult.launch(intent)
                }
            }

            "messageCount" -> {
                // optInt gives 0 when data is missing or not a number, so the badge event then
                // carries 0.
                val number = JSONObject(jsonStr).optInt("data")
                CommonEvent.postEvent("消息红点", number)
            }
            "refreshPage" -> {
                // Reload is posted because this method runs off the WebView's thread.
                webView?.let { view -> view.post { view.reload() } }
            }
            "chooseLocation" -> {
                // The picker's result comes back through onActivityResult, and viewModel.type
                // records that it belongs to chooseLocation.
                viewModel.type = JSONObject(jsonStr).optString("type") ?: ""
                JSONObject(jsonStr).optJSONObject("data")?.let {
                    val latitude = it.optDouble("latitude")
                    val longitude = it.optDouble("longitude")
                    val intent = Intent(getActivity(), SearchPOIActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        //纬度
                        putExtra("latitude", latitude)
                        //经度
                        putExtra("longitude", longitude)
                    }
                    onActivityResult.launch(intent)
                }
            }
            "batchImportAlbum" -> {
                // bizType replaces the stored value only when positive, so 0 or a missing value
                // keeps the previous one, while params is always overwritten ("" when missing).
                // Without a data object the album opens with no count extra and the view model
                // keeps its earlier bizType and params.
                viewModel.type = JSONObject(jsonStr).optString("type") ?: ""
                JSONObject(jsonStr).optJSONObject("data")?.let {
                    val count = it.optInt("count")
                    val bizType = it.optInt("bizType")
                    val params = it.optString("params")
                    if (bizType > 0) viewModel.bizType = bizType
                    viewModel.params = params
                    // 配置页面
                    val context: Context = getActivity()
                    val intent = Intent(context, AlbumActivity::class.java).apply {
                        if (context !is Activity) {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        putExtras(
                            bundleOf(
                                "count" to count
                            )
                        )
                    }
                    onActivityResult.launch(intent)
                } ?: run {
                    val context: Context = getActivity()
                    val intent = Intent(context, AlbumActivity::class.java).apply {
                        if (context !is Activity) {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    }
                    onActivityResult.launch(intent)
                }
            }
            "chooseMedia" -> {
                // Defaults: count 9 when 0 or less, image limit 20 and video limit 55 when their
                // sizes are 0 or less. For example, {count:0, sizeImages:5, mediaType:"image"}
                // opens ONLY_IMAGE with 9 items and an image limit of 5. ImagePicker's limits are
                // global and outlive the call, so without a data object the picker opens with 9
                // items of both kinds and the limits from the last request. A missing or unknown
                // mediaType selects both kinds.
                viewModel.type = JSONObject(jsonStr).optString("type") ?: ""
                JSONObject(jsonStr).optJSONObject("data")?.let {
                    var mediaType: String?
                    var intCount: Int
                    // 获取参数
                    mediaType = it.optString("mediaType")
                    intCount = it.optInt("count")
                    val bizType = it.optInt("bizType")
                    val params = it.optString("params")
                    if (bizType > 0) viewModel.bizType = bizType
                    viewModel.params = params
                    val sizeVideo = it.optInt("sizeVideo")
                    val sizeImages = it.optInt("sizeImages")
                    if (intCount <= 0) intCount = 9
                    if (sizeImages <= 0) ImagePicker.imageLimit = 20
                    else ImagePicker.imageLimit = sizeImages
                    if (sizeVideo <= 0) ImagePicker.videoLimit = 55
                    else ImagePicker.videoLimit = sizeVideo
                    // 配置页面
                    val type = when (mediaType) {
                        "video" -> ImagePicker.MediaType.ONLY_VIDEO
                        "image" -> ImagePicker.MediaType.ONLY_IMAGE
                        else -> ImagePicker.MediaType.VIDEO_AND_IMAGE
                    }
                    ImagePicker.start(
                        getActivity(), intCount, true, type, onActivityResult
                    )
                } ?: run {
                    ImagePicker.start(getActivity(), 9, true, ImagePicker.MediaType.VIDEO_AND_IMAGE, onActivityResult)

                }
            }
            "onShareTimeline" -> {
                setShare(jsonStr)
            }


            "setOutsidePush" -> {
                // From API 26 (O) the app's notification settings are opened with the package and
                // channel "4"; older versions get the "app_package" and "app_uid" extras instead.
                // Either way the result is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val intent = Intent().apply {
                        action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        //跳转到系统的指定界面, 弹出通知管理页面
                        putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().packageName)
                        putExtra(Settings.EXTRA_CHANNEL_ID, "4")
                    }
                    pushResultLauncher.launch(intent)
                } else {
                    val intent = Intent().apply {
                        action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        putExtra("app_package", getActivity().applicationContext.packageName)
                        putExtra("app_uid", getActivity().applicationInfo.uid)
                    }
                    pushResultLauncher.launch(intent)
                }
            }
            "injectPermission" -> {
                // The whole request is parsed with a lenient type adapter factory. Parse failures
                // are swallowed by runCatching, so only a successful parse posts its data as an
                // event.
                runCatching {
                    val gson = GsonBuilder()
                        .registerTypeAdapterFactory(LenientTypeAdapterFactory())
                        .registerTypeAdapterFactory(LenientTypeAdapterFactory())
                        .create()
                    gson.fromJson<InjectPermissionBean>(jsonStr, object : TypeToken<InjectPermissionBean>() {}.type)
                }.onSuccess {
                    CommonEvent.postEvent("首页弹出非VIP弹窗", it.data)
                }
            }
            else -> {
                LogUtil.d("ST--->返回没有处理的", jsonStr)
            }
        }
        // The page always receives an empty string synchronously, whatever the branch did.
        return ""
    }

    /**
     * Does nothing when no WebView is set. The view is cast to MyWebView, so any other WebView
     * type throws ClassCastException here, on the calling thread.
     */
    fun evaluateJs(jsText: String) {
        val rootObject = webView
        rootObject?.post(JsEvalRunnable(rootObject as MyWebView, jsText, -1))
    }

    /**
     * Throws JSONException for a malformed string and does nothing without a "data" object.
     * Otherwise the full JSON is handed to shareImgInWx only when a network is connected; with no
     * network a toast is shown instead.
     */
    @Throws(JSONException::class)
    fun setShare(desc: String) {
        JSONObject(desc).optJSONObject("data")?.let {
            val imgUrl = it.optString("image")
            getActivity().lifecycleScope.launch {
                if (NetworkUtils.isConnected()) {
                    shareImgInWx(desc)

                } else {
                    ToastUtils.show("没有网络")
                }

            }
        }
    }

    /**
     * Builds the reply envelope from type, data and a "complete" map whose status is always
     * "success", even when data holds a fallback such as "" or 0. For example, a keyboard height
     * of 300 gives type "getKeyboardHeight", data 300 and status "success".
     */
    private fun resultJson(type: String, data: Any?) = mapOf(
        "type" to type,
        "data" to data,
        "complete" to mapOf("status" to "success")
    ).toJson()

    /**
     * Every branch reaches the activity through this accessor, which returns the cached
     * constructor activity.
     */
    fun getActivity(): FragmentActivity = activityLazy

    /**
     * The reference is read back at once, so the field holds the view itself; replies start
     * reaching the page only after this call.
     */
    fun setWebView(webView: WebView) {
        this.webView = WeakReference(webView).get()
    }

    /**
     * This and the following lifecycle callbacks are empty; only onCreate does any work.
     */
    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

}
