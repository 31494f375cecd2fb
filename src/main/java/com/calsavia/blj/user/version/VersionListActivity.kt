/*
 * Lists the app's version history. initViews builds an API flow for VersionHistoryCall and runs
 * VersionHistoryJob with it in the view model's scope. Results return through the view model's
 * state, observed in onCreate. loginResponse forwards only VersionListState results to a list
 * handler and an error handler.
 */
package com.calsavia.blj.user.version

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.calsavia.blj.commom.base.BasePagerActivity
import app.databinding.VersionListBinding
import kotlinx.coroutines.launch
import app.net.request.apiFlow
import app.net.ApiResult
import app.net.request.doOnError
import app.net.request.doOnSuccess
import app.state.VersionListState
import app.version.ui.VersionListDataHandler
import app.version.ui.VersionListErrorHandler
import com.calsavia.model_core.model.VersionListResponse
import app.ids.LayoutIds
import app.ids.UserViewModel
import userdata.VersionHistoryCall
import userdata.VersionHistoryJob

class VersionListActivity : BasePagerActivity() {

  val binding by lazy { VersionListBinding.bind(childView) }
  private val viewModel by viewModels<UserViewModel>()

  override val layoutId: Int = LayoutIds.activity_version_list


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setTitle("版本历史")
    // Observes only; the request is started from initViews.
    viewModel.state.observe(this, ::loginResponse)
  }

  private fun loginResponse(data: Any?) {
    if (null == data) {
      Toast.makeText(this, "注销失败，请稍后再试", Toast.LENGTH_SHORT).show()
      return
    }
    // Other state types the shared view model may publish are ignored here.
    if (data is VersionListState) {
      @Suppress("UNCHECKED_CAST")
      val result = data.data as ApiResult<VersionListResponse>
      result.doOnSuccess(VersionListDataHandler(this))
      result.doOnError(VersionListErrorHandler(this))
    }
  }

  override fun initViews() {
    val model = viewModel
    val flow = apiFlow(VersionHistoryCall)
    val scope = model.viewModelScope
    // Tied to viewModelScope, so the job is cancelled when the view model is cleared.
    scope.launch { VersionHistoryJob(flow, scope, model).run() }
  }
}
