/*
 * Adds stage hooks for an image request on top of Coil's ImageRequest.Listener, covering size
 * resolution, disk checks, the interceptor chain, mapping, fetching, decoding, transforming and
 * previews. Implementers override only the stages they need. The companion object supplies a
 * shared no-op instance, and Defaults supplies a factory that ImageLoader.Factory passes to
 * RealImageLoader.
 */
package app.imageloader2

import android.graphics.Bitmap
import coil.size.Size
import coil.decode.DecodeResult
import coil.decode.Decoder
import coil.decode.Options
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.request.ImageRequest

/** Callbacks for the stages of an image request; every callback defaults to doing nothing. */
interface ImageRequestListener : ImageRequest.Listener {

    fun onSizeResolved(request: ImageRequest, size: Size) { }

    fun onCheckDiskStart(request: ImageRequest) { }

    fun onExecuteInterceptChain(request: ImageRequest) { }

    fun onMapStart(request: ImageRequest, data: Any) { }
    fun onMapSuccess(request: ImageRequest, mappedData: Any) { }
    fun onFetchStart(request: ImageRequest, fetcher: Fetcher<*>, options: Options) { }
    fun onFetchSuccess(request: ImageRequest, fetcher: Fetcher<*>, options: Options, result: FetchResult) { }
    fun onDecodeStart(request: ImageRequest, decoder: Decoder, options: Options) { }
    fun onDecodeSuccess(request: ImageRequest, decoder: Decoder, options: Options, result: DecodeResult) { }
    fun onTransformStart(request: ImageRequest) { }
    fun onTransformed(request: ImageRequest, result: Bitmap?) { }

    fun onPreview(request: ImageRequest, result: Bitmap?) { }

    companion object {
        /**
         * One shared instance that overrides nothing, so every callback, inherited ones included,
         * keeps its default.
         */
        @JvmField val NONE = object : ImageRequestListener { }
    }

    interface Defaults {
        companion object {
            /**
             * Ignores the request it is given and returns the same NONE instance every time.
             */
            @JvmField val defaultListener: (ImageRequest) -> ImageRequestListener = { ImageRequestListener.NONE }
        }
    }

}
