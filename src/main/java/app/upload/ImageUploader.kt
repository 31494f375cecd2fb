package app.upload

import android.graphics.Bitmap
import app.context.AppContextHolder
import app.net.request.ApiClient
import app.util.LogUtil
import com.calsavia.model_core.model.OSSIdentifyingData
import com.calsavia.model_core.model.OSSIdentifyingResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.http.GET
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * Uploads pictures and videos picked for the H5 page to object storage (OSS) and reports the
 * online address. The storage access (bucket, endpoint, folder, policy, signature, token) comes
 * from the app's server (OSSIdentifyingResponse); the file then goes to the bucket as a form
 * upload (PostObject), and its address is `<bucket url>/<folder>/<random name>.<ext>`.
 */
object ImageUploader {

    interface UploadListener {
        /** [name] is the online address of the uploaded file, [path] the local file. */
        fun onSuccess(name: String, path: String)

        fun onFailure(name: String?)
    }

    private interface OssApi {
        /** 获取oss资源访问参数 */
        @GET("oss/identifying")
        fun getIdentifying(): Flow<OSSIdentifyingResponse>
    }

    private val client by lazy { OkHttpClient() }

    /** Uploads the local file [path]; the listener is called on the caller's dispatcher. */
    suspend fun upload(path: String, listener: UploadListener) {
        val url = try {
            withContext(Dispatchers.IO) { uploadFile(File(path)) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogUtil.d("ST--->上传失败", e.toString())
            listener.onFailure(path)
            return
        }
        listener.onSuccess(url, path)
    }

    /** Saves [bitmap] as a JPEG in the cache folder, then uploads that file. */
    suspend fun upload(bitmap: Bitmap, listener: UploadListener) {
        val file = File(AppContextHolder.inst.cacheDir, "upload_" + System.currentTimeMillis() + ".jpg")
        try {
            withContext(Dispatchers.IO) {
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
            upload(file.absolutePath, listener)
        } finally {
            file.delete()
        }
    }

    private suspend fun uploadFile(file: File): String {
        if (!file.isFile) throw IOException("no such file: $file")
        val response = ApiClient.retrofit.create(OssApi::class.java).getIdentifying().first()
        if (response.code != 1) throw IOException(response.msg)
        val oss = response.data
        val host = bucketUrl(oss)
        val key = oss.path.trim('/').let { if (it.isEmpty()) "" else "$it/" } +
            UUID.randomUUID().toString().replace("-", "") + "." + file.extension
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("key", key)
            .addFormDataPart("OSSAccessKeyId", oss.accessKeyId)
            .addFormDataPart("policy", oss.policy.toString())
            .addFormDataPart("Signature", oss.signature.toString())
            .addFormDataPart("x-oss-security-token", oss.securityToken)
            .addFormDataPart("success_action_status", "200")
            .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
            .build()
        client.newCall(Request.Builder().url(host).post(form).build()).execute().use {
            if (!it.isSuccessful) throw IOException("upload failed: HTTP ${it.code}")
        }
        return "$host/$key"
    }

    /** `https://<bucket>.<endpoint>`, or the endpoint itself when it is already a full URL. */
    private fun bucketUrl(oss: OSSIdentifyingData): String =
        if (oss.endpoint.startsWith("http")) oss.endpoint.trimEnd('/')
        else "https://" + oss.bucketName + "." + oss.endpoint.trimEnd('/')
}
