/*
 * Shows the account screen. Loading of account data starts in the view model's scope, while the
 * activity lays itself out edge to edge, wires the close image and passes every state change of
 * the view model to a CallbackDispatcher. The lazy binding is first touched in onCreate after
 * super.onCreate, so childView must exist by then.
 */
package com.calsavia.blj.user.account

import app.util.LogUtil
import app.account2.loadAccountCoroutine
import app.account2.AccountRequestParamsProvider
import app.account2.AccountViewModel
import app.account2.CloseAccountAction
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewModelScope
import com.calsavia.blj.commom.base.BasePagerActivity
import com.calsavia.blj.user.R
import app.databinding.AccountBinding
import app.context.AppContextHolder
import app.core.CallbackDispatcher
import ext.setOnSafeClickListener
import kotlinx.coroutines.launch
import app.net.request.apiFlow

class AccountActivity : BasePagerActivity() {

    override val layoutId: Int = R.layout.activity_account

    val binding: AccountBinding by lazy { AccountBinding.bind(childView) }

    private val viewModel: AccountViewModel by viewModels()

    override fun initViews() {
        val model = viewModel
        val flow = apiFlow(AccountRequestParamsProvider)
        // Launching in viewModelScope keeps the load running across configuration changes and
        // cancels it when the view model is cleared.
        val scope = model.viewModelScope
        scope.launch { loadAccountCoroutine(flow, scope, model) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keep the content below the status bar while drawing behind it
        binding.root.setPadding(0, AppContextHolder.statusBarHeight(this), 0, 0)
        window.statusBarColor = 0
        WindowCompat.setDecorFitsSystemWindows(window, false)
        LogUtil.d("ST--->调用改变状态栏儿子", "儿子")

        supportActionBar?.hide()
        binding.imageView.setOnSafeClickListener(CloseAccountAction(this))

        viewModel.state.observe(this, CallbackDispatcher(this, 28))
    }

}
