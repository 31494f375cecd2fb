/*
 * Builds an OkHttp client with 20-second timeouts, a 15-second ping interval, no retry on
 * connection failure, and TLS based on the platform's default trust store. The default trust
 * manager factory must produce exactly one X509TrustManager. That manager initialises the
 * SSLContext and is passed to OkHttp together with the context's socket factory. The object also
 * exposes one Gson instance with default settings.
 */
package app.net.request

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object HttpClientFactory {

    /**
     * Shared Gson with default settings; it is separate from the OkHttp client built below.
     */
    val client: Gson = GsonBuilder().create()

    @Throws(KeyManagementException::class, KeyStoreException::class, NoSuchAlgorithmException::class)
    fun createClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(20, TimeUnit.SECONDS)
        builder.readTimeout(20, TimeUnit.SECONDS)
        builder.writeTimeout(20, TimeUnit.SECONDS)
        // Keeps up to 32 idle connections and evicts each one after it has been idle for 20
        // milliseconds.
        builder.connectionPool(ConnectionPool(32, 20, TimeUnit.MILLISECONDS))

        // 设定ping间隔是15秒
        builder.pingInterval(15, TimeUnit.SECONDS)
        // OkHttp does not retry a failed connection attempt on its own, so the failure reaches the
        // caller.
        builder.retryOnConnectionFailure(false)//自动重连

        val trustManagerFactory: TrustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the platform's default trusted certificates.
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
        if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
            throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
        }

        val trustManager = trustManagers[0] as X509TrustManager

        val sslContext = SSLContext.getInstance("SSL")
        // Null key managers mean no client certificate is offered, and a null SecureRandom uses
        // the default source.
        sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
        val sslSocketFactory = sslContext.socketFactory

        // 用于替换 SSLSocketFactory 和 X509TrustManager
        builder.sslSocketFactory(sslSocketFactory, trustManager)

        return builder.build()
    }
}
