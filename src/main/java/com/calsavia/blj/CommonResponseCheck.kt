package com.calsavia.blj

import app.util.LogUtil
import com.calsavia.model_core.model.CommonResponse

/**
 * Success handler of the foreground report (app/updateLastTime, flag "010"): the reply carries
 * nothing to act on, so it is only logged.
 */
object CommonResponseCheck : (CommonResponse) -> Unit {
    override fun invoke(response: CommonResponse) {
        LogUtil.d("ApplicationObserver", "前台上报成功: ${response.msg}")
    }
}
