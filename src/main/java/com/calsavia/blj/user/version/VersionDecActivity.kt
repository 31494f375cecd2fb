package com.calsavia.blj.user.version

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.calsavia.blj.commom.base.BasePagerActivity
import app.databinding.VersionDecBinding
import kotlinx.coroutines.launch
import request.apiFlow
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
    val activity: Activity? = WeakReference<Activity>(this).get()
    val extra = activity?.intent?.extras?.get(key)
    // Any non-Int extra, such as a Long or a String, also falls back to 0, so requireNotNull below
    // never throws.
    val value = if (extra is Int) extra else defaulted
    requireNotNull(value) { key }
  }

  private val binding by lazy { VersionDecBinding.bind(childView) }
  private val viewModel by viewModels<UserViewModel>()

  override fun getLayoutId(): Int = LayoutIds.activity_version_dec


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setTitle("版本说明")

    viewModel.logout.observe(this, ::getVersionDec)
  }

  private fun getVersionDec(data: Any?) {
    // Only null shows the failure toast; non-null values are ignored.
    if (null == data) {
      Toast.makeText(this, "注销失败，请稍后再试", Toast.LENGTH_SHORT).show()
      return
    }
  }

  override fun initViews() {
    val model = viewModel
    // This is the first access to id, so the intent extra is read at this point.
    val flow = apiFlow(FetchByIdCall(id))
    val scope = model.viewModelScope
    // The job runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
    scope.launch(block = VersionDecJob(flow, scope, null, model))
  }
}
