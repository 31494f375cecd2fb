/*
 * Function object that returns 16 converted by DimenUtil.applyDimension with unit 1, truncated to
 * Int.
 */
package app.home

import app.dimen.DimenUtil
import app.context.AppContextHolder.inst

object SixteenDpProvider : () -> Int {
    override fun invoke(): Int {
        return DimenUtil.applyDimension(inst, 1, 16f).toInt()
    }
}
