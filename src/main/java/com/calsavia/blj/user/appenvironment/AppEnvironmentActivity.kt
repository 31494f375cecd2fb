/*
 * Shows the environment-switching screen; all loading is left to EnvironmentLoadCoroutine, and
 * initViews does nothing.
 */
package com.calsavia.blj.user.appenvironment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.calsavia.blj.commom.base.BasePagerActivity
import com.calsavia.blj.user.R
import app.databinding.AppEnvironmentBinding
import environment.EnvironmentLoadCoroutine

class AppEnvironmentActivity : BasePagerActivity() {

    override val layoutId: Int = R.layout.activity_app_environment

    val binding: AppEnvironmentBinding by lazy { AppEnvironmentBinding.bind(childView) }

    override fun initViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("app环境切换")
        showContent()

        // launchWhenCreated runs the block only while the lifecycle is at least CREATED and
        // cancels it when the activity is destroyed.
        lifecycleScope.launchWhenCreated(EnvironmentLoadCoroutine(this))
    }

}
