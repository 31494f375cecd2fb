/*
 * Reverse-geocodes the activity's current coordinates and shows the address it gets back in the
 * activity's recommend and address text views. Invoked as a suspend function with a scope, it
 * builds a GET URL from geocoderUrl plus latitude and longitude and runs a blocking OkHttp call on
 * the IO dispatcher. It then switches to the main thread to parse the JSON through
 * HttpClientFactory.client.fromJson and hands the result to the callbacks. HTTP error statuses,
 * parse exceptions and request exceptions all end in onError on the main thread, which only logs.
 */
package app.mapnav

import app.util.LogUtil
import app.net.request.HttpClientFactory
import app.net.request.RequestCallbacks
import com.calsavia.blj.map.MapNavigationActivity
import com.calsavia.model_core.model.LocationResponse
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.util.Objects

internal class GeocodeLambda(private val activity: MapNavigationActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Latitude comes before longitude in the location parameter, comma-separated, e.g.
        // location=39.9,116.4.
        val url =
            "${geocoderUrl}?location=${activity.latitudeLazy},${activity.longitudeLazy}&key=YOUR_MAP_KEY"
        // execute() blocks the thread, so the request runs on IO, and each callback later hops
        // back to Main.
        withContext(Dispatchers.IO) {
            val callbacks = RequestCallbacks<LocationResponse>()
            // Writes to views, so it must only be called on the main thread, as every call site
            // below is.
            callbacks.onSuccess = {
                LogUtil.d("ST--->加载成功", it.result.address)
                activity.binding.recommendText.text = it.result.formatted_addresses.recommend
                activity.binding.addressText.text = it.result.address
            }
            callbacks.onError = {
                LogUtil.d("ST--->加载失败", it.localizedMessage)
            }
            try {
                // A null onStart makes this throw, and the outer catch reports it through onError
                // before any request is sent.
                Objects.requireNonNull(callbacks.onStart)
                val request = Request.Builder()
                    .url(url)
                    .method("GET", null)
                    .build()
                val response = HttpClientFactory.createClient().newCall(request).execute()
                if (response.isSuccessful) {
                    // A missing body becomes an empty string, which then goes to fromJson.
                    val json = response.body?.string() ?: ""
                    // parse and deliver the result on the main thread
                    withContext(Dispatchers.Main) {
                        try {
                            // A malformed body throws here and is reported by the inner catch.
                            val data = HttpClientFactory.client.fromJson<LocationResponse>(json, LocationResponseType().type)
                            callbacks.onSuccess(data)
                            data
                        } catch (e: Exception) {
                            callbacks.onError(e)
                        }
                    }
                } else {
                    // A non-2xx response is closed unread and reported with a generic exception.
                    response.close()
                    withContext(Dispatchers.Main) {
                        callbacks.onError(Exception("请求失败"))
                    }
                }
            } catch (e: Exception) {
                // Catches network and request-building failures.
                withContext(Dispatchers.Main) {
                    callbacks.onError(e)
                }
            }
        }
    }

    /**
     * Subclassing TypeToken keeps LocationResponse as a runtime Type for fromJson.
     */
    private class LocationResponseType : TypeToken<LocationResponse>()

    companion object {
        /** The map web service's reverse geocoder: a setting, which the start command and the tests point at the server stand-in. */
        var geocoderUrl = "https://apis.map.qq.com/ws/geocoder/v1/"
    }
}
