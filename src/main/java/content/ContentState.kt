package content

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

/**
 * The content state: MultiStateContainer shows the wrapped content view again (fading it in)
 * instead of a state view of its own.
 */
class ContentState : MultiState() {
    override fun onCreateMultiStateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View = View(context)

    override fun onMultiStateViewCreate(view: View) {
    }
}
