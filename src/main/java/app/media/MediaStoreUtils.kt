/*
 * Writes media into the shared gallery in two ways. save compresses a bitmap to a full-quality
 * JPEG named by the current time. Depending on the Android version, it either writes the JPEG
 * through a MediaStore entry or writes a file in the public Pictures folder and registers it.
 * getUri only creates an empty gallery entry for a file, which the caller then fills, and decode
 * turns a picture path into a Bitmap.
 */
package app.media

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import app.toast.ToastUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * Puts pictures and videos into the phone's gallery (MediaStore).
 */
object MediaStoreUtils {

    /** Saves [bitmap] as a JPEG in the gallery (Pictures) and toasts the outcome. */
    fun save(context: Context, bitmap: Bitmap) {
        val name = "IMG_" + System.currentTimeMillis() + ".jpg"
        // From Android 10 (Q), the file is placed through MediaStore with RELATIVE_PATH instead of
        // being written into the public directory.
        val saved = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // True only when the entry, its stream and compress all succeed; a null uri or a null
            // stream gives false.
            uri != null && context.contentResolver.openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            } == true
        } else {
            @Suppress("DEPRECATION")
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            dir.mkdirs()
            val file = File(dir, name)
            val ok = FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            // Only a written file is registered, with DATA pointing MediaStore at its absolute
            // path; the insert's result does not change ok.
            if (ok) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    @Suppress("DEPRECATION")
                    put(MediaStore.MediaColumns.DATA, file.absolutePath)
                }
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            }
            ok
        }
        ToastUtils.show(if (saved) "保存成功" else "保存失败")
    }

    /** Decodes the picture file at [path]; throws when it is not a picture. */
    fun decode(path: String): Bitmap =
        BitmapFactory.decodeFile(path) ?: throw FileNotFoundException("not a picture: $path")

    /** A new gallery entry (Movies for videos, Pictures otherwise) named like the file at [path], to copy it into. */
    fun getUri(context: Context, path: String): Uri {
        val file = File(path)
        // The type comes from the extension alone: clip.mp4 gives video/mp4 and goes to Movies,
        // while an unknown extension gives application/octet-stream and is filed as a picture.
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "application/octet-stream"
        val video = mime.startsWith("video")
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, if (video) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES)
            }
        }
        val collection = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // A null insert result becomes a FileNotFoundException, so callers get either a usable Uri
        // or an exception.
        return context.contentResolver.insert(collection, values)
            ?: throw FileNotFoundException("no gallery entry for $path")
    }
}
