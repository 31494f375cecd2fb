/*
 * Rewrites each call passing through it to target the configured server, replaces its headers with
 * the session's headers, and logs the request and the response. After the call proceeds, a 401
 * status launches TokenExpiredCheck on the main thread without waiting for it. Request and
 * response are also saved as an AppNetworkItem on an IO coroutine in the process lifecycle scope.
 * A response body can be read only once, so it is read into a string and a new body is rebuilt
 * from that string before the response is returned.
 */
package app.net.request

import app.account.UserSession
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import config.ServerConfig
import app.database.AppNetworkItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import app.util.LogUtil
import java.io.IOException
import java.nio.charset.Charset
import java.text.SimpleDateFormat

/**
 * 拦截器
 */
class NetInterceptor : Interceptor {

    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var url = request.url.toString()
        val builder = request.newBuilder()

        //动态替换baseUrl
        val baseUrl = ServerConfig.baseUrl
        try {
            if (!TextUtils.equals(Uri.parse(url).authority, Uri.parse(baseUrl).authority)) {
                url = url.replace(Uri.parse(url).authority.toString(), Uri.parse(baseUrl).authority.toString(), false)
                url = url.replace(Uri.parse(url).scheme.toString(), Uri.parse(baseUrl).scheme.toString(), false)
            }
        } catch (e: Exception) {
            LogUtil.d("ST--->替换链接失败", Log.getStackTraceString(e))
        }
        builder.url(url)

        //添加请求头
        builder.headers(UserSession.getRequestHeaders(false).toHeaders())

        request = builder.build()

        val body = request.body
        var bodyString: String? = null
        if (body != null) {
            val buffer = Buffer()
            body.writeTo(buffer)
            // UTF-8 is used unless the content type declares its own charset.
            var charset = Charset.forName("UTF-8")
            val contentType = body.contentType()
            if (contentType != null) {
                charset = contentType.charset(Charset.forName("UTF-8"))!!
            }
            bodyString = buffer.readString(charset)
        }
        LogUtil.d("AcmeHttp", "发送请求\nmethod：${request.method}\nurl：${request.url}\nheaders: ${request.headers}\nbody：$bodyString")
        val response = chain.proceed(request)

        // The response is still returned to the caller; the logout runs later on the main thread.
        if (response.code == 401) {
            ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.Main) {
                TokenExpiredCheck().execute()
            }
        }

        LogUtil.d("ST--->拦截器的code", response.code)

        val responseBody = response.body!!
        val contentType = responseBody.contentType()
        // string() consumes and closes the original body, which is why a new body is built from
        // this string at the end.
        val responseBodyString = responseBody.string()
        LogUtil.d(
            "AcmeHttp",
            "收到响应\n${response.code} ${response.message}\n请求url：${response.request.url}\n请求body：$bodyString\n响应body：$responseBodyString"
        )
        val entity = AppNetworkItem(
            request.url.toString(),
            request.method,
            request.headers.toString(),
            bodyString,
            response.code,
            responseBodyString
        )
        // The database write is not awaited, so storage never delays the response.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            InsertUrlRequest(entity).execute()
        }

        return response.newBuilder().body(responseBodyString.toResponseBody(contentType)).build()
    }
}
