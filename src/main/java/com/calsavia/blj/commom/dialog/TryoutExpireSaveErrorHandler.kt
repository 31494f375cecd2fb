/*
 * Reports a failed download or save by showing a failure toast and logging the stack trace.
 */
package com.calsavia.blj.commom.dialog

import app.util.LogUtil
import android.util.Log
import app.toast.ToastUtils

class TryoutExpireSaveErrorHandler {
    fun handle(e: Throwable) {
        ToastUtils.show("保存失败")
        LogUtil.d("ST--->下载异常", Log.getStackTraceString(e))
    }
}
