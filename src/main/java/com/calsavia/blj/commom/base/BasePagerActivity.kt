/*
 * Abstract shell activity whose base layout holds a top bar with a title and a back icon. Each
 * subclass's layoutId is inflated into mainLayout, and that layout's first child becomes
 * childView. mainLayout is wrapped by a ViewStateManager that showContent and showError switch
 * between states. onCreate inflates the child, wraps it, pads for the status bar, wires back to
 * finish, then calls initViews. Subclasses can use childView and papaBinding only after
 * super.onCreate.
 */
package com.calsavia.blj.commom.base

import app.util.LogUtil
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import click.onClick
import com.calsavia.blj.commom.R
import app.binding.main.ActivityBasePagerBinding
import fragments.ActivityFinisher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.camera.ViewStateManager
import app.context.AppContextHolder
import viewbinding.ActivityViewBindingDelegate

abstract class BasePagerActivity : BaseActivity(R.layout.activity_base_pager) {

    abstract val layoutId: Int

    /**
     * Valid only once the content layout passed to the constructor has been set during
     * super.onCreate.
     */
    val papaBinding: ActivityBasePagerBinding by ActivityViewBindingDelegate(ActivityBasePagerBinding::class.java, this)

    var stateLayoutManager = ViewStateManager(null as Any?)

    /**
     * true removes all padding; false pads the top by the status bar height, which edge-to-edge
     * drawing otherwise covers.
     */
    fun applyTopPadding(noPadding: Boolean) {
        if (noPadding) {
            papaBinding.root.setPadding(0, 0, 0, 0)
        } else {
            papaBinding.root.setPadding(0, AppContextHolder.statusBarHeight(this), 0, 0)
        }
    }

    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    lateinit var childView: View

    /**
     * Launched in lifecycleScope on the main thread, so it can be called from result callbacks and
     * is cancelled once the activity is destroyed.
     */
    fun showContent() {
        lifecycleScope.launch(Dispatchers.Main) {
            stateLayoutManager.registerCapturedListener()
        }
    }

    /**
     * initViews runs again inside the setState block, so subclass initViews must tolerate repeated
     * calls.
     */
    fun showError() {
        lifecycleScope.launch(Dispatchers.Main) {
            stateLayoutManager.setState {
                stateLayoutManager.registerIdleListener()
                initViews()
            }
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent)
        val t2 = System.currentTimeMillis()
        // 子类布局填充到主布局中
        layoutInflater.inflate(layoutId, papaBinding.mainLayout, true)
        childView = papaBinding.mainLayout.getChildAt(0)
        LogUtil.d("添加布局耗时：", System.currentTimeMillis() - t2)
        // Wrapping happens after the child is in place, so the state manager covers the subclass
        // content.
        stateLayoutManager.wrapTargetView(papaBinding.mainLayout)

        papaBinding.root.setPadding(0, AppContextHolder.statusBarHeight(this), 0, 0)
        papaBinding.topBar.backIcon.onClick(ActivityFinisher(this))

        stateLayoutManager.registerIdleListener()
        // This runs inside the base onCreate, before the subclass's onCreate body continues, so
        // initViews cannot rely on anything the subclass sets up afterward.
        initViews()
    }

    abstract fun initViews()

    fun setTitle(str: String) {
        papaBinding.topBar.titleText.text = str
    }

    override fun onDestroy() {
        // Clears the state container before the activity's own teardown runs.
        stateLayoutManager.clearContainer()
        super.onDestroy()
    }

}
