package app.browser

import app.util.LogUtil
import android.graphics.BitmapFactory
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.calsavia.blj.DevelopActivity
import com.calsavia.blj.imagepicker.model.MediaModel
import com.calsavia.model_core.model.LocationInfoBean
import kotlinx.coroutines.launch
import java.io.ByteArrayInputStream
import java.io.InvalidClassException
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectStreamClass

/**
 * 开发页面Activity结果处理器
 * mode: 0=权限请求, 其他=Activity结果
 */
class DevelopActivityResultHandler<T>(
    private val mode: Int,
    private val activity: DevelopActivity
) : ActivityResultCallback<T> {
    /**
     * Mode 0 expects a permission map and starts the download whichever permissions were granted.
     * Other modes expect an ActivityResult.
     */
    override fun onActivityResult(result: T) {
        when (mode) {
            0 -> {
                val permissionMap = result as Map<String, Boolean>
                for (entry in permissionMap.entries) {
                    entry.value
                }
                activity.lifecycleScope.launch {
                    activity.startDownload()
                }
            }
            else -> {
                val requestResult = result as ActivityResult
                if (requestResult.resultCode == android.app.Activity.RESULT_OK) {
                    // The cover, location and albums extras are optional and read independently,
                    // and a missing one is skipped.
                    val bytes = requestResult.data?.extras?.getByteArray("cover")
                    if (bytes != null) {
                        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        LogUtil.d("ST--->", bitmap)
                    }
                    val locationInfo =
                        requestResult.data?.extras?.getSerializable("location") as LocationInfoBean?
                    locationInfo?.let {
                        LogUtil.d("ST--->获取地址", it.address)
                    }
                    val imageBytes = requestResult.data?.extras?.getString("albums")?.let { File(it).readBytes() }
                    if (imageBytes != null) {
                        val midData = ByteArrayInputStream(imageBytes)
                        // resolveClass rejects any class outside isAlbumClass before it is loaded.
                        // The InvalidClassException then propagates out of onActivityResult.
                        val midIs = object : ObjectInputStream(midData) {
                            override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                                if (!isAlbumClass(desc.name)) {
                                    throw InvalidClassException(desc.name, "unexpected class")
                                }
                                return super.resolveClass(desc)
                            }
                        }
                        @Suppress("UNCHECKED_CAST")
                        val resultMap = midIs.readObject() as Map<String, MutableList<MediaModel>>
                        LogUtil.d("ST--->回来的map", resultMap.size)
                        // An empty map leaves tabsByCategory and the view model untouched.
                        // Otherwise setItems runs once per category, in map order.
                        if (resultMap.isNotEmpty()) {
                            activity.mediaGroups = resultMap
                            for (list in resultMap.entries) {
                                activity.viewModel.submitList(list.value)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Allows java.lang, java.util and MediaModel's package. "[[I" has a one-letter element and
     * passes as a primitive array. "[Ljava.lang.String;" is checked as java.lang.String.
     */
    private fun isAlbumClass(name: String): Boolean {
        var className = name
        if (name.startsWith("[")) {
            val element = name.trimStart('[')
            if (element.length == 1) return true
            className = element.removePrefix("L").removeSuffix(";")
        }
        // The trailing dot stops a sibling package whose name only starts with the model package
        // name from matching.
        val modelPackage = MediaModel::class.java.name.substringBeforeLast('.') + "."
        return className.startsWith("java.lang.") ||
            className.startsWith("java.util.") ||
            className.startsWith(modelPackage)
    }
}
