/*
 * Defines suspending image loading, in which a provider supplies the Coil request that fetch
 * resolves.
 */
package app.datasource

import coil.request.ImageRequest
import coil.request.ImageResult

interface DataSource {

    interface Provider {
        fun getResult(): ImageRequest
    }

    suspend fun fetch(provider: Provider): ImageResult
}
