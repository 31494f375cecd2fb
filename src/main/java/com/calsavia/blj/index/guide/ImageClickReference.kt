/*
 * Tapping a guide image moves the pager forward one page. Tapping the last image closes the
 * activity. For example, with 3 images, taps at 0 and 1 go to pages 1 and 2, and a tap at 2
 * finishes.
 */
package com.calsavia.blj.index.guide

class ImageClickReference(private val receiver: IndexGuideActivity) : (Int) -> Unit {

    override operator fun invoke(position: Int) {
        if (position < receiver.adapter.guideImages.size - 1) {
            receiver.binding.pager.currentItem = position + 1
        }
        if (position == receiver.adapter.guideImages.size - 1) {
            receiver.finish()
        }
    }
}
