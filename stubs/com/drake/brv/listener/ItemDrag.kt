// Stand-in for BRV (com.github.liangjingkanji:BRV): a model that can be dragged; dragFlags are
// ItemTouchHelper direction flags (0 = not draggable).
package com.drake.brv.listener

interface ItemDrag {
    var dragFlags: Int
}
