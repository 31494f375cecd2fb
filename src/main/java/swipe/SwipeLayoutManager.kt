package swipe

import android.content.Context
import androidx.recyclerview.widget.w_2

class SwipeLayoutManager(context: Context) :
    w_2(

    context) {
    /**
     * h always returns -1 here, whatever the layout state is.
     */
    override fun h() = -1
}
