package media

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.text.format.DateUtils
import android.util.Log
import app.imagepicker.ImagePicker
import com.calsavia.blj.imagepicker.model.AlbumModel
import com.calsavia.blj.imagepicker.model.MediaModel

/**
 * Query helper for one picker type. The type fixes the content URI, the extra columns and the row
 * filter once, at construction.
 */
class MediaQuery(context: Context, private val imagePickerType: ImagePicker.MediaType) {

    private val contentResolver: ContentResolver = context.contentResolver

    private lateinit var uri: Uri
    /**
     * These defaults are always overwritten by the projection initializer below, so only
     * VIDEO_AND_IMAGE ends up with a filter.
     */
    private var selection: String? = "(media_type=? OR media_type=?)"
    private var selectionArgs: Array<String>? = arrayOf("1", "3")

    /**
     * This initializer also assigns uri, selection and selectionArgs. Every MediaType branch must
     * set uri, or the lateinit uri throws on the first query.
     */
    private var projections: Array<String> = mutableListOf<String>().also {
        val projection = listOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT
        )
        it.addAll(projection)
        when (imagePickerType) {
            ImagePicker.MediaType.ONLY_IMAGE -> {
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                it.add(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
                selection = null
                selectionArgs = null
            }
            ImagePicker.MediaType.VIDEO_AND_IMAGE -> {
                // The files table holds every kind of file, so the MEDIA_TYPE filter keeps images
                // and videos only.
                uri = MediaStore.Files.getContentUri("external")
                it.add(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
                it.add(MediaStore.MediaColumns.DURATION)
                selection = ("(" + MediaStore.Files.FileColumns.MEDIA_TYPE
                        + "=?" + " OR "
                        + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?)")
                selectionArgs = arrayOf(
                    MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
                    MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
                )
            }

            ImagePicker.MediaType.ONLY_VIDEO -> {
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                it.add(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
                it.add(MediaStore.MediaColumns.DURATION)
                selection = null
                selectionArgs = null
            }
        }
    }.toTypedArray()

    /**
     * 查询相册列表
     */
    fun queryAlbums(): List<AlbumModel> {
        val albums = mutableListOf<AlbumModel>()
        val albumMap = HashMap<String, AlbumModel>()
        var cursor: Cursor? = null
        try {
            // The type's own filter: in the combined mode the files table holds every kind of file.
            cursor = contentResolver.query(uri, projections, selection, selectionArgs, null)
           // When the cursor is null or has no rows, the result is empty, with no placeholder
           // recent album.
           if (cursor == null || !cursor.moveToNext()) {
               return ArrayList()
           }
            // Rows are read from the last one backwards. No sort order is passed here, so the
            // order is whatever the provider returns.
            cursor.moveToLast()
            val albumName = when(imagePickerType) {
                ImagePicker.MediaType.ONLY_IMAGE -> "最近照片"
                ImagePicker.MediaType.VIDEO_AND_IMAGE -> "最近媒体"
                ImagePicker.MediaType.ONLY_VIDEO -> "最近视频"
            }
            val firstPath = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
            // This aggregate album always comes first in the result. Its cover is the path of the
            // last row.
            val currentAlbum = AlbumModel(albumName, 0,firstPath,true)
            albums.add(currentAlbum)
            do {
                val size = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE))
                // Items under 1024 bytes count in no album. An item of exactly 1024 bytes is still
                // counted here.
                if (size < 1024) continue
                // 总图片数
                currentAlbum.count += 1
                // An item with no bucket name adds to the aggregate count but joins no folder
                // album.
                val albumPath = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME))
                        ?: continue
                // Albums are keyed by display name, so folders that share a name merge into one
                // entry. Its cover is the first item met while reading backwards.
                if (albumMap.keys.contains(albumPath)) {
                    albumMap[albumPath]!!.count += 1
                } else {
                    // 相册目录数
                    val path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                    val album = AlbumModel(albumPath, path)
                    albumMap[albumPath] = album
                    albums.add(album)
                }
            } while (cursor.moveToPrevious())
        } catch (e: Exception) {
            // On any exception, the albums built so far are returned.
            return albums
        } finally {
            cursor?.close()
        }
        return albums
    }

    /**
     * 按添加时间降序
     */
    @SuppressLint("Range")
    fun queryMedia(): MutableList<MediaModel> {
        val list: MutableList<MediaModel> = ArrayList()
        var cursor: Cursor? = null
        try {
            cursor =
                contentResolver.query(uri, projections, selection, selectionArgs, MediaStore.MediaColumns.DATE_ADDED)
            if (cursor == null || !cursor.moveToNext()) return ArrayList()
            cursor.moveToLast()
            do {
                //过滤无效路径
                val fileSize = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE))
                // Only files over 1024 bytes are kept.
                if (fileSize > 1024) {
                    val model = MediaModel()
                    val path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                    val size = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE))
                    //查询宽高
                    val width = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH))
                    val height = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT))
                    model.width = width
                    model.height = height
                    //类型
                    val mimeCol = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)
                    val mimeType = cursor.getString(mimeCol)
                    if (mimeCol != -1) {
                        // Any MIME type containing "video" marks a video. Everything else,
                        // including a missing MIME column, is treated as an image.
                        if (mimeType.contains("video")) {
                            val c = cursor.getColumnIndex(MediaStore.MediaColumns.DURATION)
                            if (c != -1) {
                                model.duration = cursor.getLong(c)
                                // Duration is in milliseconds. Whole seconds are raised to at
                                // least 1: 999 ms gives 0, shown as "00:01", and 65000 ms gives
                                // "01:05".
                                val sh = model.duration / 1000
                                var seconds = sh
                                if (sh == 0L) {
                                    seconds = 1
                                }
                                model.durationText = DateUtils.formatElapsedTime(seconds)
                            }
                            model.type = MediaModel.MediaType.VIDEO
                        } else {
                            model.type = MediaModel.MediaType.IMAGE
                        }
                    } else {
                        model.type = MediaModel.MediaType.IMAGE
                    }
                    model.size = size
                    model.path = path
                    list.add(model)
                }
            } while (cursor.moveToPrevious())
        } catch (e: Exception) {
            // Errors are logged and the items read so far are returned.
            Log.e("ST---->Exception", Log.getStackTraceString(e))
        } finally {
            cursor?.close()
        }
        return list
    }

    /**
     * 查询指定相册内媒体资源（图片、视频）
     * @param bucketName   相册名字
     */
    fun queryMediaInAlbum(bucketName: String?): List<MediaModel> {
        val medias = ArrayList<MediaModel>()
        var cursor: Cursor? = null
        try {
            // Rows are matched by bucket display name (and the type's own filter), so every folder
            // with that name is included. Ordering follows queryMedia: ascending query, read backwards.
            cursor = contentResolver.query(
                uri, projections, listOfNotNull(selection, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME + " = ?").joinToString(" AND "),
                arrayOf(*selectionArgs.orEmpty(), bucketName), MediaStore.MediaColumns.DATE_ADDED
            )
            if (cursor == null || !cursor.moveToNext()) return ArrayList()
            // Column indexes are looked up once, before the loop.
            val sizeCol = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
            val pathCol = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            //查询宽高
            val w = cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH)
            val h = cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT)
            cursor.moveToLast()
            do {
                //过滤无效路径
                if (cursor.getLong(sizeCol) <= 1024) {
                    continue
                }
                val model = MediaModel()
                val width = cursor.getInt(w)
                val height = cursor.getInt(h)
                model.width = width
                model.height = height
                //类型
                val mimeCol = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)
                val mimeType = cursor.getString(mimeCol)
                if (mimeCol != -1) {
                    if (mimeType.contains("video")) {
                        val c = cursor.getColumnIndex(MediaStore.MediaColumns.DURATION)
                        if (c != -1) {
                            model.duration = cursor.getLong(c)
                            val sh = model.duration / 1000
                            var seconds = sh
                            if (sh == 0L) {
                                seconds = 1
                            }
                            model.durationText = DateUtils.formatElapsedTime(seconds)
                        }
                        model.type = MediaModel.MediaType.VIDEO
                    } else {
                        model.type = MediaModel.MediaType.IMAGE
                    }
                } else {
                    model.type = MediaModel.MediaType.IMAGE
                }
                // Each item carries the requested name, not a value read from the row.
                model.bucketName = bucketName
                model.size = cursor.getLong(sizeCol)
                model.path = cursor.getString(pathCol)
                medias.add(model)
            } while (cursor.moveToPrevious())
        } catch (e: Exception) {
        } finally {
            cursor?.close()
        }
        // Any exception is swallowed and the items collected so far are returned.
        return medias
    }

}
