package app.codec

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/**
 * Decodes an image given as base64 text, with or without a data-URL prefix
 * ("data:image/png;base64,..."); null when the text is not a decodable image.
 */
fun decodeBase64Bitmap(base64: String): Bitmap? {
    val data = base64.substringAfter("base64,")
    val bytes = try { Base64.decode(data, Base64.DEFAULT) } catch (e: IllegalArgumentException) { return null }
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}
