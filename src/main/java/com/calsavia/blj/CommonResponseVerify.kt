package com.calsavia.blj

import app.util.LogUtil
import com.calsavia.model_core.model.CommonResponse

/**
 * Success handler of the background report (app/updateLastTime, flag "001"): the reply carries
 * nothing to act on, so it is only logged.
 */
object CommonResponseVerify : (CommonResponse) -> Unit {
    override fun invoke(response: CommonResponse) {
        LogUtil.d("ApplicationObserver", "后台上报成功: ${response.msg}")
    }
}
