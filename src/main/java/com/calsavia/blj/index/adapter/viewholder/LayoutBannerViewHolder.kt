package com.calsavia.blj.index.adapter.viewholder

import app.util.LogUtil
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calsavia.blj.commom.common.helper.LifecycleHandler
import app.ui.binding.BannerVhBinding
import banner.BannerPageListener

public class LayoutBannerViewHolder(
    val binding: BannerVhBinding,
    lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root), DefaultLifecycleObserver {

    val handler = LifecycleHandler(lifecycleOwner)

    val autoScrollRunnable = AutoScrollRunnable()

    /** The pager's page listener, set at bind (BannerAdapter). */
    var pageListener: BannerPageListener? = null

    /**
     * Observing the owner's lifecycle lets auto-scroll start on resume and stop on stop.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                lifecycleOwner.lifecycle.addObserver(this@LayoutBannerViewHolder)
            }

            override fun onViewDetachedFromWindow(v: View) {
                handler.removeCallbacks(autoScrollRunnable)
                lifecycleOwner.lifecycle.removeObserver(this@LayoutBannerViewHolder)
            }
        })
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    /**
     * The first page change comes 3000 ms after resume.
     */
    override fun onResume(owner: LifecycleOwner) {
        handler.removeCallbacks(autoScrollRunnable)
        handler.postDelayed(autoScrollRunnable, 3000)
        LogUtil.d("ST--->首页", "onResume")
    }

    override fun onPause(owner: LifecycleOwner) {}

    /**
     * Removing the runnable ends its self-reposting loop.
     */
    override fun onStop(owner: LifecycleOwner) {
        handler.removeCallbacks(autoScrollRunnable)
        LogUtil.d("ST--->首页", "onPause")
    }

    override fun onDestroy(owner: LifecycleOwner) {}

    inner class AutoScrollRunnable : Runnable {
        override fun run() {
            val adapter = binding.vpBanner.adapter
            val currentItem = binding.vpBanner.currentItem
            val itemCount = adapter?.itemCount ?: 0
            // Wraps to the first page after the last. For example, with 4 pages, index 3 goes to
            // 0.
            if (currentItem + 1 == itemCount) {
                binding.vpBanner.setCurrentItem(0, true)
            } else {
                binding.vpBanner.setCurrentItem(currentItem + 1, true)
            }
            // Reposts itself, so pages advance every 3000 ms until onStop.
            handler.postDelayed(this, 3000)
        }
    }

    public companion object {

    }
}
