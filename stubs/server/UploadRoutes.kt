/*
 * Stand-in for the app's own server (see AppServer): media uploads. oss/identifying hands out the
 * access to an object store (OSS) which the stand-in plays itself at <server>/oss: it takes the
 * form upload (PostObject: key, OSSAccessKeyId, policy, Signature, file), keeps the file and
 * serves it back at <server>/oss/<key>, the address the app reports for it.
 */
package server

import java.util.Base64
import java.util.UUID

fun AppServer.uploadRoutes() {
    // the access for the user's uploads: the stand-in's store, a folder of the user's
    route("GET oss/identifying") { call ->
        val phone = call.phone ?: return@route AppServer.Unauthorized
        val policy = Base64.getEncoder().encodeToString("""{"conditions":[["starts-with","${'$'}key","upload/$phone/"]]}""".toByteArray())
        ok("成功", mapOf(
            "accessKeyId" to "STS.$phone", "accessKeySecret" to UUID.randomUUID().toString(), "bucketName" to "blj",
            "endpoint" to "${url}oss", "path" to "upload/$phone", "policy" to policy, "regionId" to "oss-local",
            "securityToken" to UUID.randomUUID().toString(), "signature" to UUID.randomUUID().toString()
        ))
    }
    // PostObject: a key in the folder of the access it names, and the file; served back from then on
    route("POST oss") { call ->
        val form = formParts(call.bytes)
        val key = form["key"]?.toString(Charsets.UTF_8).orEmpty()
        val file = form["file"]
        val phone = form["OSSAccessKeyId"]?.toString(Charsets.UTF_8)?.removePrefix("STS.")
        if (file == null || phone !in tokens.values || !key.startsWith("upload/$phone/")) return@route AppServer.Unauthorized
        route("GET oss/$key") { file }
        println("[OSS] stored $key (${file.size} bytes)")
        ByteArray(0)
    }
}

/** The fields of a multipart/form-data body, by name. */
private fun formParts(bytes: ByteArray): Map<String, ByteArray> {
    val text = String(bytes, Charsets.ISO_8859_1)
    val boundary = text.substringBefore("\r\n")
    return text.split(boundary).filter { it.contains("\r\n\r\n") }.associate { part ->
        val name = Regex(" name=\"([^\"]*)\"").find(part.substringBefore("\r\n\r\n"))?.groupValues?.get(1).orEmpty()
        name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }
}
