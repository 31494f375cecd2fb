package com.calsavia.blj

import android.net.Uri
import androidx.core.content.FileProvider
import app.util.LogUtil

/**
 * Works as a standard FileProvider, but logs the path of each URI whose type is asked for.
 */
class BljFileProvider:FileProvider() {
    override fun getType( uri: Uri): String? {
        LogUtil.d("ST--->获取的Uri",uri.path)
        return super.getType(uri)
    }
}
