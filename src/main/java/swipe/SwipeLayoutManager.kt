package swipe

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class SwipeLayoutManager(context: Context) :
    LinearLayoutManager(

    context) {
    /**
     * getInitialPrefetchItemCount always returns -1 here, whatever the layout state is.
     */
    override fun getInitialPrefetchItemCount() = -1
}
