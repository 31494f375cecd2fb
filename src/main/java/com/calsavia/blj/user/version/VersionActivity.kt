/*
 * Shows the installed app version and offers two entries: one opens the version list and one
 * checks for an update. onCreate fills the header, wires both clicks, asks UserViewModel to load
 * the init data and then observes its state. loginResponse acts only on an InitState whose result
 * has settled: it closes the checking dialog and hands the result to a success handler and an
 * error handler. The loading dialog is built on first use and ignores outside touches and the back
 * key.
 */
package com.calsavia.blj.user.version

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isGone
import com.alibaba.sdk.android.push.common.util.AppInfoUtil
import com.calsavia.blj.commom.base.BasePagerActivity
import com.calsavia.blj.commom.dialog.LoadingDialog
import app.databinding.VersionBinding
import app.popup.PopupInfo
import app.ids.LayoutIds
import app.ids.UserViewModel
import app.version.ui.CheckUpdateClickAction
import app.version.ui.OpenVersionListAction
import app.version.ui.VersionCheckErrorHandler
import app.version.ui.VersionCheckResultHandler
import app.net.ApiResult
import app.net.request.doOnError
import app.net.request.doOnSuccess
import app.state.InitState
import com.calsavia.model_core.model.InitResponse
import ext.setOnSafeClickListener

class VersionActivity : BasePagerActivity() {

  /**
   * Bound lazily, so the view is looked up in childView on first access rather than at
   * construction.
   */
  val binding by lazy { VersionBinding.bind(childView) }
  val viewModel by viewModels<UserViewModel>()
  var checking = false

  /**
   * Since neither outside touch nor back closes it, within this class only the settled answer in
   * loginResponse dismisses it.
   */
  val loadingDialog: LoadingDialog by lazy {
    LoadingDialog(this).apply {
      tip = "检查中"
      popupInfo = PopupInfo().apply {
        this.isDismissOnTouchOutside = false
        this.isDismissOnBackPressed = false
      }
    }
  }

  override val layoutId: Int = LayoutIds.activity_version

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    showContent()
    setTitle("版本信息")
    // Builds the label from a fixed prefix plus the version name of this installed package.
    binding.versionText.text = buildString {
      append("版本V")
      append(AppInfoUtil.getAppVersionName(this@VersionActivity))
    }
    // The base page's divider line is not shown on this screen
    papaBinding.line.isGone = true
    binding.layout1.setOnSafeClickListener(OpenVersionListAction(this))
    binding.layout2.setOnSafeClickListener(CheckUpdateClickAction(this))
    // The answer to this request comes back through state, which the next line observes with this
    // activity as lifecycle owner.
    viewModel.loadInit()
    viewModel.state.observe(this, ::loginResponse)
  }

  private fun loginResponse(data: Any?) {
    if (null == data) {
      Toast.makeText(this, "注销失败，请稍后再试", Toast.LENGTH_SHORT).show()
      return
    }
    // The app-init answer carries the newest version: a manual check shows the update dialog or
    // a toast, otherwise only the indicator changes.
    if (data is InitState && data.data !is ApiResult.ApiLoading) {
      // Success and error both close the dialog; a loading result skips this block, so the dialog
      // stays up while the request runs.
      loadingDialog.dismiss()
      @Suppress("UNCHECKED_CAST")
      val result = data.data as ApiResult<InitResponse>
      result.doOnSuccess(VersionCheckResultHandler(this))
      result.doOnError(VersionCheckErrorHandler(this))
    }
  }

  /**
   * Left empty because all setup for this screen happens in onCreate.
   */
  override fun initViews() {

  }
}
