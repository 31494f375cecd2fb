/*
 * Shows a full-width notification banner built from a JSON push payload: the title comes from the
 * constructor, while content, type, message id and an optional image and page path come from the
 * payload. onCreate fills the views, schedules an automatic close after six seconds and wires a
 * click handler. On tap, MessageClickListener reports the message as read, may open an H5 page
 * through the in-app browser route, and then closes the popup.
 */
package com.calsavia.blj.commom.dialog

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding.main.PopupNotificationMsgBinding
import app.context.AppContextHolder
import app.dimen.DimenUtil
import ext.setOnSafeClickListener
import app.net.request.apiFlow
import app.res.AppConfig
import app.res.LayoutRes
import app.resources2.DrawableRes
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.lxj.xpopup.core.PositionPopupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import route.RouteNavigator

class NotificationMsgPopup(context: Context, private val title: String?, private val jsonData: String?) : PositionPopupView(context) {

    override fun getImplLayoutId(): Int = LayoutRes.popup_notification_msg

    /**
     * Uses the whole display width so the banner spans the screen from edge to edge.
     */
    override fun getPopupWidth(): Int {
        return (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.width
    }

    override fun onCreate() {
        val binding = PopupNotificationMsgBinding.bind(popupImplView)

        // The 6000 ms timer runs in the popup's own lifecycle scope and calls dismiss once it
        // ends.
        lifecycleScope.launch {
            delay(6000)
            dismiss()
        }

        val json = JSONObject(jsonData)
        val attachment = json.optJSONObject("extParam")?.optString("attachment")
        // optString yields an empty string for a missing key, and a missing extParam falls back to
        // an empty string too, so pagePath is never null.
        val pagePath = json.optJSONObject("extParam")?.optString("pagePath") ?: ""
        val type = json.optString("type")
        val content = json.optString("content")
        val messageId = json.optString("messageId")
        // Joins the environment base and the page path with a hash, e.g. base X and pagePath p
        // give X#p; the result is used only for the jumpToH5 type.
        val h5 = AppConfig.getEnvOverride() + "#" + pagePath
        binding.titleText.text = title ?: ""
        binding.contentText.text = content ?: ""
        binding.root.setOnSafeClickListener(
            MessageClickListener(messageId, type, pagePath, this, h5)
        )
        val image = binding.contentImage
        val radius = DimenUtil.applyDimension(AppContextHolder.inst, TypedValue.COMPLEX_UNIT_DIP, 0f)
        // attachment is null when extParam is absent; TextUtils.isEmpty treats null and empty
        // alike, so both cases take the default drawable branch.
        if (!TextUtils.isEmpty(attachment)) {
            image.load(attachment) {
                crossfade(true)
                placeholder(DrawableRes.img_default_background)
                error(DrawableRes.img_default_background)
                transformations(CircleCropTransformation())
            }
        } else {
            val defaultDrawable = ContextCompat.getDrawable(
                image.context, DrawableRes.img_default_background
            )
            image.load(defaultDrawable) {
                crossfade(true)
                transformations(RoundedCornersTransformation(radius, radius, radius, radius))
            }
        }

        binding.cancelIcon.setOnSafeClickListener { dismiss() }
    }

    /**
     * Click handler written as a function object; it keeps the popup so it can reach its context
     * and dismiss it after acting.
     */
    private class MessageClickListener(
        private val messageId: String,
        private val type: String,
        private val pagePath: String,
        private val popup: NotificationMsgPopup,
        private val h5: String
    ) : (View) -> Unit {

        override fun invoke(v: View) {
            // 推送消息阅读
            if (!TextUtils.isEmpty(messageId)) {
                val flow = apiFlow(MessageListFetcher(messageId))
                // The read report runs in the process-wide scope so it can keep going after this
                // popup is dismissed a few lines below.
                val scope = ProcessLifecycleOwner.get().lifecycleScope
                scope.launch { MessageResultHandler(flow, scope).run() }
            }

            // 跳转H5
            if ("jumpToH5" == type && !TextUtils.isEmpty(pagePath)) {
                val context = popup.context
                if (context != null) {
                    RouteNavigator.startActivityPager(context, "浏览器", arrayOf(Pair("html", h5)))
                }
            }
            popup.dismiss()
        }

    }

}
