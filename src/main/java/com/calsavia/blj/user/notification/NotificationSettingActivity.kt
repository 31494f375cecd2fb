/*
 * Lets the user view and change five message-notice switches. On create, both the switches and
 * viewModel.noticeSettings are filled from the locally stored user info, so they start in step. If
 * there is no stored info or no notice setting, the switches keep their layout state and the map
 * is left unfilled. Each switch then gets its own toggle object holding this activity, and the
 * image views get save or row click handlers with an index. showStoredSettings repeats the same
 * fill later, showTipBubble draws a styled bubble beside a view, and viewModel.state is observed
 * through NotificationStateObserver.
 */
package com.calsavia.blj.user.notification

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.databinding.NotificationSettingBinding
import app.account.UserSession
import app.popup.PopupInfo
import app.ids.LayoutIds
import com.calsavia.blj.commom.base.BasePagerActivity
import com.calsavia.blj.commom.dialog.CustomBubbleAttachPopup
import com.lxj.xpopup.util.XPopupUtils
import user.notification.CustNoticeToggle
import user.notification.BacklogNoticeToggle
import user.notification.GuestNoticeToggle
import user.notification.ImChatNoticeToggle
import user.notification.MaterialNoticeToggle
import app.notice.NoticeRowClick
import app.notice.NoticeSaveClick
import user.notification.NotificationViewModel
import user.notification.NotificationStateObserver

/**
 * @description 消息提醒设置
 */
class NotificationSettingActivity : BasePagerActivity() {

    /**
     * Bound to childView on first use, which is inside onCreate after super.onCreate.
     */
    private val binding by lazy { NotificationSettingBinding.bind(childView) }

    /**
     * Its noticeSettings map is keyed by the field names "backlogNotice", "custNotice",
     * "guestNotice", "imChatNotice" and "materialNotice", which both onCreate and
     * showStoredSettings fill.
     */
    val viewModel by viewModels<NotificationViewModel>()

    /**
     * Shows a bubble attached to targetView that cannot be dismissed by dragging. Dimension values
     * are passed through XPopupUtils.dp2px with this activity.
     */
    fun showTipBubble(targetView: View, msgContent: String) {
        val popupInfo = PopupInfo().apply {
            this.targetView = targetView
            isDragDismiss = false
            // The -8 dp offset is converted to pixels for this activity before being stored as
            // popupGravity.
            popupGravity = XPopupUtils.dp2px(this@NotificationSettingActivity, -8f)
        }
        CustomBubbleAttachPopup(this, msgContent).run {
            // Each property change is followed by invalidate() so the container redraws with the
            // new value; the arrow radius is 0 px.
            with(bubbleContainer) {
                bubbleColor = Color.parseColor("#4D4D4D")
                invalidate()
                lookWidth = XPopupUtils.dp2px(this@NotificationSettingActivity, 12f)
                invalidate()
                lookLength = XPopupUtils.dp2px(this@NotificationSettingActivity, 5.96f)
                invalidate()
                bubbleRadius = XPopupUtils.dp2px(this@NotificationSettingActivity, 8f)
                invalidate()
                arrowRadius = XPopupUtils.dp2px(this@NotificationSettingActivity, 0f)
                invalidate()
            }
            // The info is attached before show() so the popup anchors to targetView with drag
            // dismissal off.
            this.popupInfo = popupInfo
            show()
        }
    }

    /**
     * Shows the stored notice settings again (after a save failed): the switches, and the map the next
     * save sends.
     */
    fun showStoredSettings() {
        // Returns with nothing changed when there is no local user info or it has no
        // msgNoticeSetting.
        val setting = UserSession.getLocalUserInfo()?.msgNoticeSetting ?: return
        with(binding) {
            // Uses the same switch order as onCreate: 1 guest, 2 material, 3 cust, 4 backlog, 5
            // imChat. The listeners from onCreate are already attached, so any switch whose state
            // changes here fires its toggle.
            switch1.isChecked = setting.guestNotice
            switch2.isChecked = setting.materialNotice
            switch3.isChecked = setting.custNotice
            switch4.isChecked = setting.backlogNotice
            switch5.isChecked = setting.imChatNotice
        }
        // putAll overwrites only these five keys; any other entries in the map stay.
        viewModel.noticeSettings.putAll(mapOf("backlogNotice" to setting.backlogNotice, "custNotice" to setting.custNotice,
            "guestNotice" to setting.guestNotice, "imChatNotice" to setting.imChatNotice, "materialNotice" to setting.materialNotice))
    }

    override fun initViews() { }

    override val layoutId: Int = LayoutIds.activity_notification_setting

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            papaBinding.line.visibility = View.GONE
            // 获取存储在用户数据中的状态
            val userInoDetailsData = UserSession.getLocalUserInfo()
            // With no stored info or no setting, nothing below runs: the switches keep their
            // layout state and the map gets no entries here.
            userInoDetailsData?.let {
                it.msgNoticeSetting?.let { setting ->
                    // 设置switch的状态
                    switch1.isChecked = setting.guestNotice
                    switch2.isChecked = setting.materialNotice
                    switch3.isChecked = setting.custNotice
                    switch4.isChecked = setting.backlogNotice
                    switch5.isChecked = setting.imChatNotice
                    // 初始化viewModel中的数据
                    viewModel.noticeSettings["backlogNotice"] = setting.backlogNotice
                    viewModel.noticeSettings["custNotice"] = setting.custNotice
                    viewModel.noticeSettings["guestNotice"] = setting.guestNotice
                    viewModel.noticeSettings["imChatNotice"] = setting.imChatNotice
                    viewModel.noticeSettings["materialNotice"] = setting.materialNotice
                }
            }
            // 设置switch的监听器
            switch1.setOnCheckedChangeListener(GuestNoticeToggle(this@NotificationSettingActivity))
            switch2.setOnCheckedChangeListener(MaterialNoticeToggle(this@NotificationSettingActivity))
            switch3.setOnCheckedChangeListener(CustNoticeToggle(this@NotificationSettingActivity))
            switch4.setOnCheckedChangeListener(BacklogNoticeToggle(this@NotificationSettingActivity))
            switch5.setOnCheckedChangeListener(ImChatNoticeToggle(this@NotificationSettingActivity))
            // Odd image views get NoticeSaveClick with indexes 0, 1, 2, and even ones get
            // NoticeRowClick with 0, 1; each index is passed unchanged.
            imageView1.setOnClickListener(NoticeSaveClick(this@NotificationSettingActivity, 0))
            imageView2.setOnClickListener(NoticeRowClick(this@NotificationSettingActivity, 0))
            imageView3.setOnClickListener(NoticeSaveClick(this@NotificationSettingActivity, 1))
            imageView4.setOnClickListener(NoticeRowClick(this@NotificationSettingActivity, 1))
            imageView5.setOnClickListener(NoticeSaveClick(this@NotificationSettingActivity, 2))
        }
        setTitle("消息提醒设置")
        showContent()
        // The observer is tied to this activity's lifecycle and is registered last, after the
        // switches and the map are set up.
        viewModel.state.observe(this, NotificationStateObserver(this))
    }
}
