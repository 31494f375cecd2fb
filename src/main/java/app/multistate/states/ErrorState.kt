/*
 * Defines the error page. After layout_error is inflated, onMultiStateViewCreate wires the action
 * text to onRetry and sets a fixed title and the error image. onRetry is read at click time, so it
 * can be set after the view exists. errorImageRes is read only when the view is created.
 */
package app.multistate.states

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import click.onClick
import app.res.AppConfig
import app.res.IdRes
import app.res.LayoutRes
import app.resources2.ImageRes
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer
import route.RouteNavigator

class ErrorState : MultiState() {
    /**
     * Exposed as a plain field so Java callers can assign it directly. If it is null, tapping the
     * action does nothing.
     */
    @JvmField
    var onRetry: (() -> Unit)? = null
    var errorImageRes: Int = ImageRes.error_state_no_net
    override fun onCreateMultiStateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View = inflater.inflate(LayoutRes.layout_error, container, false)

    override fun onMultiStateViewCreate(view: View) {
        view.findViewById<TextView>(IdRes.tvAction).onClick {
            onRetry?.invoke()
        }
        view.findViewById<TextView>(IdRes.tvTitle).setText("出错，请点击重试")
        view.findViewById<ImageView>(IdRes.ivImg).let { iv ->
            iv.setImageResource(errorImageRes)
            // In debug builds the image opens the environment page
            if (AppConfig.debugEnabled)
                iv.onClick { RouteNavigator.startActivityPager(iv.context, "环境页面") }
        }
    }
}
