package app.widget

import android.content.Context
import android.view.View
import com.calsavia.blj.commom.widget.flowlayout.FlowLayout

/**
 * Supplies the child views of a [FlowLayout]; the layout sets itself as [parentView] when the
 * adapter is assigned.
 */
abstract class FlowAdapter {

    lateinit var parentView: FlowLayout

    abstract fun getCount(): Int

    abstract fun createView(context: Context, flowLayout: FlowLayout, position: Int): View
}
