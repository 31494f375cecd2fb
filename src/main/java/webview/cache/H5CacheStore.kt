/*
 * Holds process-wide state for caching web resources in the h5 folder under the app's external
 * cache directory. It keeps a fixed set of file extensions that CachedWebView checks before
 * fetching a request itself, plus concurrent maps from file name to path and to MIME type.
 * scanCacheFiles creates the folder when it is absent, then fills both maps from the files it
 * holds, deleting any file whose MIME type contains x-cache.
 */
package webview.cache

import android.webkit.MimeTypeMap

import java.io.File
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap

import app.context.AppContextHolder

import com.blankj.utilcode.util.FileUtils
import java.io.FileFilter

import app.util.LogUtil

object H5CacheStore {

    val cacheKeys = LinkedHashSet<String>()

    /**
     * 缓存路径
     */
    val cachePaths = ConcurrentHashMap<String, String>()

    /**
     * 缓存文件的mime类型
     */
    val mimeTypes = ConcurrentHashMap<String, String>()

    /**
     * Built once when the object is first used, and it ends with a slash so file names can be
     * appended directly.
     */
    val cacheDir: String = buildString {
        append(AppContextHolder.inst.externalCacheDir?.absolutePath)
        append("/h5/")
    }

    /**
     * 可以执行缓存操作的文件的后缀名
     */
    val extensions: Set<String> = object : HashSet<String>() {
        // Holds 20 lowercase extensions, so callers must lowercase a URL's extension before
        // checking it.
        init {
            add("html")
            add("htm")
            add("ico")
            add("css")
            add("png")
            add("jpg")
            add("jpeg")
            add("gif")
            add("bmp")
            add("ttf")
            add("woff")
            add("woff2")
            add("otf")
            add("eot")
            add("svg")
            add("swf")
            add("txt")
            add("text")
            add("conf")
            add("webp")
        }

        override fun contains(o: String): Boolean {
            return super.contains(o)
        }

        override fun remove(element: String): Boolean {
            return super.remove(element)
        }
    }

    /**
     * Looks up the MIME type from the URL's extension and returns an empty string when none is
     * known.
     */
    fun getMimeType(url: String): String {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        return mimeType.orEmpty()
    }

    fun scanCacheFiles() {
        //先去看看自己本地文件夹里面的东西
        if (!File(cacheDir).exists()) {
            File(cacheDir).mkdirs()
        }

        //获取文件夹下的所有文件
        val localFiles = FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(cacheDir), FileFilter { true }, false)
        // Only top-level files are listed, because the recursive flag passed in is false.
        val fileList = localFiles.map { it.absolutePath }
        fileList.forEach {
            LogUtil.d("ST--->本地文件的类型", getMimeType(it))
            // The text after the last slash becomes the key for both maps.
            val fileName = it.substring(it.lastIndexOf("/") + 1)
            val mimeType = getMimeType(it)
            // A file with an unknown extension gets an empty MIME type, so it is kept and stored
            // with that empty type.
            if (mimeType.contains("x-cache")) {
                //删除类型为/x-cache的文件
                File(cacheDir, fileName).delete()
                LogUtil.d("ST--->删除的文件路径", "$it==是否删除成功" + File(it).exists())
            } else {
                cachePaths[fileName] = it
                LogUtil.d("ST--->gg", "路径:$it<--->类型:$mimeType")
                mimeTypes[fileName] = mimeType
            }
        }
    }
}
