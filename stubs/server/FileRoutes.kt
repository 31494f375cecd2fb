/*
 * Stand-in for the app's own server (see AppServer): the files an H5 page asks the app to save or
 * download (JS saveFile, downloadFile, urlSaveToLocal), a picture and a short video, made here.
 */
package server

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/** The picture served at files/picture.png: a plain [width]×[height] PNG of one colour (0xRRGGBB). */
fun picturePng(width: Int = 240, height: Int = 160, rgb: Int = 0xEA3E4F): ByteArray {
    fun chunk(out: DataOutputStream, type: String, data: ByteArray) {
        val crc = CRC32().apply { update(type.toByteArray()); update(data) }
        out.writeInt(data.size); out.write(type.toByteArray()); out.write(data); out.writeInt(crc.value.toInt())
    }
    val header = ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(width); writeInt(height); write(byteArrayOf(8, 2, 0, 0, 0)) } }
    val pixels = ByteArrayOutputStream().also { bytes ->
        DeflaterOutputStream(bytes).use { z -> repeat(height) { z.write(0); repeat(width) { z.write(rgb shr 16); z.write(rgb shr 8); z.write(rgb) } } }
    }
    return ByteArrayOutputStream().also { bytes ->
        DataOutputStream(bytes).apply {
            write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
            chunk(this, "IHDR", header.toByteArray()); chunk(this, "IDAT", pixels.toByteArray()); chunk(this, "IEND", ByteArray(0))
        }
    }.toByteArray()
}

/** The video served at files/clip.mp4: the smallest valid MP4, a file type box and a movie header of [millis] ms, no tracks. */
fun clipMp4(millis: Int = 1000): ByteArray {
    fun box(type: String, body: DataOutputStream.() -> Unit): ByteArray {
        val content = ByteArrayOutputStream().also { DataOutputStream(it).body() }.toByteArray()
        return ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(content.size + 8); write(type.toByteArray()); write(content) } }.toByteArray()
    }
    val ftyp = box("ftyp") { write("isom".toByteArray()); writeInt(0x200); write("isomiso2mp41".toByteArray()) }
    val mvhd = box("mvhd") {
        writeInt(0); writeInt(0); writeInt(0); writeInt(1000); writeInt(millis) // version/flags, created, modified, timescale, duration
        writeInt(0x00010000); writeShort(0x0100); write(ByteArray(10)) // rate 1.0, volume 1.0, reserved
        intArrayOf(0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000).forEach { writeInt(it) } // unity matrix
        write(ByteArray(24)); writeInt(1) // pre-defined, next track id
    }
    return ftyp + box("moov") { write(mvhd) }
}

fun AppServer.fileRoutes() {
    route("GET files/picture.png") { _ -> picturePng() }
    route("GET files/clip.mp4") { _ -> clipMp4() }
}
