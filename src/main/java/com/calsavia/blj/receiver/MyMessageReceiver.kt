package com.calsavia.blj.receiver

import app.util.LogUtil
import app.activity.ActivityStackTracker
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import api.MessageApi
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.calsavia.blj.commom.dialog.NotificationMsgPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import app.net.request.ApiClient
import app.net.request.apiFlow
import app.res.AppConfig
import route.RouteNavigator
import app.popup.PopupInfo

/**
 *  推送通知的回调方法
 */
class MyMessageReceiver : MessageReceiver() {
    // 消息接收部分的LOG_TAG
    companion object {
        private const val TAG = "MyMessageReceiver"
    }

    /**
     * 推送通知的回调方法
     */
    override fun onNotification(context: Context?, title: String, summary: String, extraMap: Map<String, String>) {
        LogUtil.d(TAG, "Receive notification, title: $title, summary: $summary, extraMap: $extraMap")

        LogUtil.d("接收震动前面的","bbb")
    }

    /**
     * 应用处于前台时通知到达回调
     */
    override fun onNotificationReceivedInApp(
        context: Context?, title: String, summary: String, extraMap: Map<String, String>,
        openType: Int, openActivity: String, openUrl: String
    ) {
        LogUtil.d(
            TAG,
            ("onNotificationReceivedInApp, title: " + title + ", summary: " + summary
                    + ", extraMap:" + extraMap + ", openType:" + openType
                    + ", openActivity:" + openActivity + ", openUrl:" + openUrl)
        )
    }

    /**
     * 推送通知被用户点击的回调
     */
    @Throws(JSONException::class)
    override fun onNotificationOpened(context: Context?, title: String, summary: String, extraMap: String) {

        // Malformed extraMap JSON throws JSONException here, before anything is logged or opened.
        JSONObject(extraMap)
        val jsonObject: JSONObject
        LogUtil.d(
            TAG + "点击",
            "onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap
        )
        //用户点击推送后调用跳转轴的界面，要跳转到哪

        LogUtil.d("ST--->获取点击的内容1", JSONObject(extraMap))
        LogUtil.d("ST--->获取点击的内容2", JSONObject(extraMap).optString("extParam"))
        val extParam = JSONObject(extraMap).optString("extParam")
        // extParam is JSON text carried as a string inside extraMap. If it is missing or not valid
        // JSON, nothing is opened.
        jsonObject = try {
            JSONObject(extParam)
        } catch (e: JSONException) {
            LogUtil.d(TAG, "extParam is not JSON: $extParam")
            return
        }
        val pagePath = jsonObject.optString("pagePath")
        val messageId = jsonObject.optString("messageId")
        LogUtil.d("ST--->获取点击的pagePath", pagePath)
        // pagePath goes into the URL fragment, e.g. "/msg/detail" gives "<env base>#/msg/detail".
        val htmlUrl = AppConfig.getEnvOverride() + "#" + pagePath
        if (!TextUtils.isEmpty(pagePath)) {
            // The tracked activity is the launch context. If no activity is tracked, no page
            // opens, but the message update below still runs.
            ActivityStackTracker.resumedActivity?.get()?.let { context ->
                RouteNavigator.startActivityPager(
                    activity = context,
                    key = "浏览器",
                    args = arrayOf("html" to htmlUrl)
                )
            }
        }
        val ids = messageId
        if (!TextUtils.isEmpty(ids)) {
            // Sends the messageId under "ids" together with type 6.
            val shareFlow = apiFlow { ApiClient.retrofit.create(MessageApi::class.java).updateMessages(mapOf("ids"
            to ids,"type" to 6))
            }
            // The process-wide scope keeps the request running after this callback returns.
            val scope = ProcessLifecycleOwner.get().lifecycleScope
            scope.launch{
                // collect() with no action only drives the request. flowOn moves the upstream work
                // onto the IO dispatcher.
                shareFlow.flowOn(Dispatchers.IO).collect()
            }
        }
    }

    /**
     * 推送通知被用户点击的回调
     */
    override fun onNotificationClickedWithNoAction(context: Context?, title: String, summary: String, extraMap: String) {
        LogUtil.d(
            TAG,
            "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap
        )
    }

    /**
     * 通知删除回调
     */
    override fun onNotificationRemoved(context: Context?, messageId: String?) {
        LogUtil.d(TAG, "onNotificationRemoved")
    }

    /**
     * 推送消息到达回调
     */
    override fun onMessage(context: Context?, cPushMessage: CPushMessage) {
        LogUtil.d(
            TAG,
            ("onMessage, messageId: " + cPushMessage.messageId + ", title: " + cPushMessage.title
                    + ", content:" + cPushMessage.content)
        )
        val currentActivity = ActivityStackTracker.resumedActivity?.get()
        // Without a tracked activity there is nowhere to show the popup, so the message is only
        // logged.
        if (currentActivity != null){
            //弹窗
            val dialogPopup = NotificationMsgPopup(currentActivity, cPushMessage.title, cPushMessage.content)
            // Neither back nor a touch outside closes it; it closes itself after 6 s.
            dialogPopup?.popupInfo = PopupInfo().apply {
                isDismissOnTouchOutside = false
                isDismissOnBackPressed = false
                isDestroyOnDismiss = true
            }

            dialogPopup?.show()
        }
    }

}
