package com.calsavia.blj.commom.base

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
import utils.logD
import utils.statusBarHeight
import utils.topInsetHeight
import viewbinding.ActivityViewBindingDelegate

abstract class BasePagerActivity : BaseActivity(R.layout.activity_base_pager) {

    abstract val layoutId: Int

    /**
     * Binds the layout passed to the BaseActivity constructor.
     */
    val binding: ActivityBasePagerBinding by ActivityViewBindingDelegate(ActivityBasePagerBinding::class.java, this)

    var stateLayoutManager = ViewStateManager(null)

    fun applyTopPadding(noPadding: Boolean) {
        if (noPadding) {
            binding.root.setPadding(0, 0, 0, 0)
        } else {
            binding.root.setPadding(0, statusBarHeight(this), 0, 0)
        }
    }

    lateinit var childView: View

    fun showContent() {
        lifecycleScope.launch(Dispatchers.Main) {
            stateLayoutManager.registerCapturedListener()
        }
    }

    fun showError() {
        lifecycleScope.launch(Dispatchers.Main) {
            stateLayoutManager.setState {
                stateLayoutManager.registerIdleListener()
                initViews()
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
        layoutInflater.inflate(layoutId, binding.mainLayout, true)
        childView = binding.mainLayout.getChildAt(0)
        logD("添加布局耗时：", System.currentTimeMillis() - t2)
        // Wrapped only after the child layout is in place.
        stateLayoutManager.wrapTargetView(binding.mainLayout)

        // Pads for the top inset, because BaseActivity draws edge to edge.
        binding.root.setPadding(0, topInsetHeight(this), 0, 0)
        binding.topBar.ivBack.onClick(ActivityFinisher(this))

        stateLayoutManager.registerIdleListener()
        // Called last, after childView and the state wrapper exist, so subclasses can use both.
        initViews()
    }

    abstract fun initViews()

    fun setTitle(str: String) {
        binding.topBar.title.text = str
    }

    override fun onDestroy() {
        // The container is cleared before the activity's own teardown.
        stateLayoutManager.clearContainer()
        super.onDestroy()
    }

}
