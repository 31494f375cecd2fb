/*
 * A FrameLayout that keeps the content view at child index 0 and shows at most one state view
 * above it, at index 1. showState reuses or reflectively creates one cached MultiState per class
 * and then calls applyState. For ContentState, applyState reveals the content view; for any other
 * state, it hides the content view and adds the state's newly created view. On manual changes, one
 * shared ValueAnimator fades in whichever view was revealed. The name of the current state's class
 * is remembered, so applying ContentState again does not fade the content in again.
 */
package com.zy.multistatepage

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import content.ContentState
import multistate.StateManager
import statepage.ViewFadeListener

class MultiStateContainer(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * One instance per state class, created on first request and reused afterwards.
     */
    private val stateCache: LinkedHashMap<Class<*>, MultiState> = LinkedHashMap()
    private lateinit var animator: ValueAnimator
    @JvmField
    var contentView: View? = null

    /**
     * Starts empty so that the first ContentState always counts as a change.
     */
    private var currentStateName: String = ""

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    companion object {
        const val STATE_NONE = 0
    }

    init {
        this.animator = ValueAnimator.ofFloat(0f, 1f)
        this.animator.duration = StateManager.config.animationDuration
    }

    /**
     * 依据状态类获取缓存的状态，如果没有则创建一个新的状态，并进行渲染，替换[contentView]之前的状态
     * @param c 状态类
     */
    fun showState(c: Class<out MultiState>, listener: OnNotifyListener<MultiState>?) {
        // newInstance needs a no-argument constructor and throws if the class lacks one.
        val state: MultiState = stateCache.getOrPut(c) { c.newInstance() }
        applyState(state, true, listener)
    }

    fun <T : MultiState> applyState(state: T, manual: Boolean, listener: OnNotifyListener<T>?) {
        // The content view is attached at index 0 the first time any state is applied.
        if (this.childCount == 0) {
            this.addView(
                contentView,
                STATE_NONE,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }

        // Dropping the previous state view keeps at most two children, whichever state comes next.
        if (this.childCount > 1) {
            // 移除上一个状态
            this.removeViewAt(1)
        }
        if (state is ContentState) {
            if (this.currentStateName != ContentState::class.java.name) {
                this.contentView?.let {
                    it.visibility = View.VISIBLE
                    if (manual) {
                        it.clearAnimation()
                        // Clearing old listeners makes the shared animator fade only the view
                        // being shown now.
                        animator.removeAllUpdateListeners()
                        animator.addUpdateListener(ViewFadeListener(it))
                        animator.start()
                    }
                }

            }
        } else {
            this.contentView?.let {
                it.visibility = View.INVISIBLE
            }

            val inflater = LayoutInflater.from(context)
            // StateContainer进行了标准化渲染，开发者在渲染方法里只需要提供view以及实际的数据刷新或者事件监听器即可
            // create view
            val view = state.onCreateMultiStateView(context, inflater, this)
            // bind views and data
            state.onMultiStateViewCreate(view)
            // A state's view is created again on every apply, even when the state object comes
            // from the cache.
            this.addView(view)
            if (manual) {
                view.clearAnimation()
                animator.removeAllUpdateListeners()
                animator.addUpdateListener(ViewFadeListener(view))
                animator.start()
            }
            // The listener is called only for states other than ContentState, after their view has
            // been added.
            listener?.onNotify(state)
        }

        this.currentStateName = state.javaClass.name
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // if contentView is null and this container has one child view, just set this child view as a contentView
        if (this.contentView == null && this.childCount == STATE_NONE + 1) {
            this.contentView = this.getChildAt(STATE_NONE)
        }
    }
}
