// Stand-in for BRV (com.github.liangjingkanji:BRV): a model that can be swiped away; swipeFlags
// are ItemTouchHelper direction flags (0 = not swipeable).
package com.drake.brv.listener

interface ItemSwipe {
    var swipeFlags: Int
}
