package com.calsavia.blj.user.account

import app.account2.AccountLoadCoroutine
import app.account2.AccountRequestParamsProvider
import app.account2.AccountViewModel
import app.account2.CloseAccountAction
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewModelScope
import com.calsavia.blj.commom.base.BasePagerActivity
import com.calsavia.blj.user.R
import com.calsavia.blj.user.databinding.ActivityAccountBinding
import app.core.CallbackDispatcher
import ext.setOnSafeClickListener
import kotlinx.coroutines.launch
import net.requestFlow
import util.getStatusBarHeight
import util.logDebug

class AccountActivity : BasePagerActivity() {

    override fun getLayoutId(): Int = R.layout.activity_account

    val binding: ActivityAccountBinding by lazy { ActivityAccountBinding.bind(getContentView()) }

    private val viewModel: AccountViewModel by viewModels()

    override fun initViews() {
        val model = viewModel
        val flow = requestFlow(AccountRequestParamsProvider)
        val scope = model.viewModelScope
        // Launched in viewModelScope, so the load outlives configuration changes and is cancelled
        // only when the ViewModel is cleared.
        scope.launch(block = AccountLoadCoroutine(flow, scope, model))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keep the content below the status bar while drawing behind it
        binding.topLayout.setPadding(0, getStatusBarHeight(this), 0, 0)
        // A colour of 0 is fully transparent, so the content drawn behind the status bar shows
        // through.
        window.statusBarColor = 0
        WindowCompat.setDecorFitsSystemWindows(window, false)
        logDebug("ST--->调用改变状态栏儿子", "儿子")

        supportActionBar?.a()
        binding.ivCx.setOnSafeClickListener(CloseAccountAction(this))

        // Bound to this activity's lifecycle, so profile updates arrive only while it is started.
        viewModel.mUserProfile.observe(this, CallbackDispatcher(this, 28))
    }

}
