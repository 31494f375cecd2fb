/*
 * Holds one Retrofit instance that every caller shares, built once when the object is first used.
 * getRetrofitClient exposes that same instance as a static method for Java callers.
 */
package app.net.request

import adapter.ApiCallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ApiClient {


    val retrofit: Retrofit = run {


        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.addInterceptor(NetInterceptor())
        clientBuilder.connectTimeout(30, TimeUnit.SECONDS)
        clientBuilder.readTimeout(30, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(30, TimeUnit.SECONDS)

        // Retrofit tries converter factories in the order they are added, so the scalars converter
        // handles String and primitive types before Gson takes the rest.
        Retrofit.Builder()
            .baseUrl("https://service.example/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(ApiCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .client(clientBuilder.build()).build()
    }

    @JvmStatic
    fun getRetrofitClient(): Retrofit {
        return retrofit
    }
}
