/*
 * Function object that returns 0 converted by DimenUtil.applyDimension, as an Int.
 */
package app.home

import app.dimen.DimenUtil
import app.context.AppContextHolder.inst

object ZeroDpProvider : () -> Int {
    override fun invoke(): Int {
        return DimenUtil.applyDimension(inst, 1, 0f).toInt()
    }
}
