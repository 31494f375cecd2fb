package com.calsavia.blj.commom.dialog

import android.util.Log
import toast.ToastUtils
import utils.printLog

class TryoutExpireSaveErrorHandler {
    /**
     * This runs in the collector's context, not on IO, since catch comes after flowOn.
     */
    fun handle(e: Throwable) {
        ToastUtils.show("保存失败")
        printLog("ST--->下载异常", Log.getStackTraceString(e))
    }
}
