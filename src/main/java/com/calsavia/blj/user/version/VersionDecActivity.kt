/*
 * Shows the description of one app version, picked by the integer "id" extra of the starting
 * intent. initViews builds an API flow for FetchByIdCall(id) and runs VersionDecJob with it in the
 * view model's scope. Results come back through the view model's state, which onCreate observes.
 * getVersionDec passes only VersionDecState results to a data handler and an error handler.
 */
package com.calsavia.blj.user.version

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.calsavia.blj.commom.base.BasePagerActivity
import app.databinding.VersionDecBinding
import kotlinx.coroutines.launch
import app.net.request.apiFlow
import app.net.ApiResult
import app.net.request.doOnError
import app.net.request.doOnSuccess
import app.state.VersionDecState
import app.version.ui.VersionDecDataHandler
import app.version.ui.VersionDecErrorHandler
import com.calsavia.model_core.model.AppVersionDecResponse
import app.ids.FetchByIdCall
import app.ids.LayoutIds
import app.ids.UserViewModel
import app.ids.VersionDecJob
import java.lang.ref.WeakReference

class VersionDecActivity : BasePagerActivity() {

  // Integer "id" extra of the starting intent, 0 when absent
  private val id: Int by lazy {
    val key = "id"
    val defaulted: Int? = 0
    // The weak reference is read right away, so it yields this activity and its intent.
    val activity: Activity? = WeakReference<Activity>(this).get()
    val extra = activity?.intent?.extras?.get(key)
    // Any extra that is not an Int, such as the string "5", falls back to 0 like a missing one;
    // both branches are non-null, so the check below passes.
    val value = if (extra is Int) extra else defaulted
    requireNotNull(value) { key }
  }

  val binding by lazy { VersionDecBinding.bind(childView) }
  private val viewModel by viewModels<UserViewModel>()

  override val layoutId: Int = LayoutIds.activity_version_dec


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setTitle("版本说明")

    // Only observes here; the request itself is started from initViews.
    viewModel.state.observe(this, ::getVersionDec)
  }

  private fun getVersionDec(data: Any?) {
    if (null == data) {
      Toast.makeText(this, "注销失败，请稍后再试", Toast.LENGTH_SHORT).show()
      return
    }
    if (data is VersionDecState) {
      @Suppress("UNCHECKED_CAST")
      val result = data.data as ApiResult<AppVersionDecResponse>
      result.doOnSuccess(VersionDecDataHandler(this))
      result.doOnError(VersionDecErrorHandler(this))
    }
  }

  override fun initViews() {
    val model = viewModel
    // Reading id here runs its lazy initializer, after the intent is available.
    val flow = apiFlow(FetchByIdCall(id))
    val scope = model.viewModelScope
    // Runs in viewModelScope, so the job survives configuration changes and is cancelled when the
    // view model is cleared.
    scope.launch { VersionDecJob(flow, scope, model).run() }
  }
}
