/*
 * Hosts LogoffFragment in this screen's container, hides the base layout's line view, and
 * registers a CommonEvent listener that runs LogoffFinishAction.
 */
package com.calsavia.blj.user.logoff

import android.os.Bundle
import android.view.View
import com.calsavia.blj.commom.base.BasePagerActivity
import com.calsavia.blj.user.R
import app.event.CommonEvent
import app.logoff.LogoffFinishAction
import app.logoff.LogoffFragment

class LogoffActivity : BasePagerActivity() {
    override val layoutId: Int = R.layout.activity_logoffctivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showContent()
        setTitle("验证身份")

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.container, LogoffFragment::class.java, null)
        transaction.setReorderingAllowed(false)
        // With a back-stack entry, the first back press removes the fragment instead of finishing
        // the activity.
        transaction.addToBackStack(null)
        transaction.commit()

        papaBinding.line.visibility = View.GONE
        CommonEvent.onEvent(this, "关闭注销页面", LogoffFinishAction(this))
    }

    override fun initViews() {
    }

}
