package app.main

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.net.ApiResult
import app.net.api.AppApi
import app.net.request.ApiClient
import app.net.request.apiFlow
import app.state.LogoutState
import app.state.MainState
import app.state.MsgState
import app.activity.ActionQueue
import app.account.UserSession
import app.context.AppContextHolder
import app.ids.getAppVersionCode
import app.ids.getAppVersionName
import app.state.MainUiState
import app.state.UiState
import app.upload.ImageUploader
import com.calsavia.blj.imagepicker.model.MediaModel
import com.calsavia.model_core.model.FileUploadItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * View model of the pages that host H5 (BrowserActivity, DialogBrowserActivity, BrowserTestActivity,
 * DevelopActivity) and of the main screen: it remembers what the page asked for, uploads the media
 * the page asked the user to pick, and logs out; results go to [stateLiveData].
 */
class MainViewModel : ViewModel() {

    /** The JS type of the page's last request (chooseMedia, videoCover, batchImportAlbum...); replies carry it back. */
    @JvmField
    var type: String = ""

    /** bizType and params the page sent with its last media request. */
    var bizType: Int = 0
    var params: String = ""

    /** Logout result (LogoutState) and upload results (FileUploadState). */
    val stateLiveData = MutableLiveData<UiState>()

    /** States of the main screen (BljMainActivity). */
    val state = MutableLiveData<MainUiState>()

    /** Uploaded bitmaps (video cover). */
    @JvmField
    val files = mutableListOf<FileUploadItem>()

    /** Uploaded media of the current pick, in pick order once all are done. */
    @JvmField
    val uploadedItems = mutableListOf<FileUploadItem>()

    /** The media of the current pick still to be uploaded. */
    @JvmField
    var pendingItems: List<MediaModel> = emptyList()

    /** Online address -> the picked media it came from. */
    @JvmField
    val mediaMap = mutableMapOf<String, MediaModel>()

    /** Main screen start: app/init with the installed version; MainState carries the tab menus. */
    fun init() {
        val apiCall = apiFlow {
            val params = mapOf<String, Any>(
                "appVersion" to getAppVersionName(AppContextHolder.inst),
                "appVersionCode" to getAppVersionCode(AppContextHolder.inst)
            )
            ApiClient.retrofit.create(api.AppApi::class.java).initApp(params)
        }
        viewModelScope.launch {
            apiCall.flowOn(Dispatchers.IO).collect { value ->
                state.value = MainState(value)
            }
        }
    }

    /** Rebuilds the main screen from a fresh app/init: the tabs are built again. */
    fun reload() {
        UserSession.isLoggedIn = false
        init()
    }

    /** Unread message count (MsgState), for the red dot of the tab bar. */
    fun refresh() {
        val apiCall = apiFlow {
            ApiClient.retrofit.create(api.AppApi::class.java).getUnreadMsgCount()
        }
        viewModelScope.launch {
            apiCall.flowOn(Dispatchers.IO).collect { value ->
                state.value = MsgState(value)
            }
        }
    }

    /** The queued dialog of the main screen is done: show the next one. */
    fun dismissPopup() {
        ActionQueue.offerAndRun(null)
    }

    fun logout() {
        val apiCall = apiFlow {
            val api = ApiClient.retrofit.create(AppApi::class.java)
            api.getConfig()
        }
        viewModelScope.launch {
            apiCall.flowOn(Dispatchers.IO).collect { value: ApiResult<Any> ->
                stateLiveData.value = LogoutState(value)
            }
        }
    }

    /** Uploads every picked media; FileUploadState follows once all have answered. */
    fun submitList(list: List<MediaModel>) {
        pendingItems = list
        uploadedItems.clear()
        list.forEachIndexed { index, media ->
            viewModelScope.launch {
                ImageUploader.upload(media.path, UploadCallback2(this@MainViewModel, media, index))
            }
        }
    }

    /** Uploads a bitmap (a video cover); FileUploadState follows. */
    fun submitBitmap(bitmap: Bitmap) {
        files.clear()
        viewModelScope.launch {
            ImageUploader.upload(bitmap, UploadCallback(this@MainViewModel))
        }
    }
}
