/*
 * Contract for stored URL entries: observe them as a Flow, switch one entry's chosen flag by id,
 * save several, and clear the cache.
 */
package app.database

import kotlinx.coroutines.flow.Flow

interface AppNetworkDataSource {

    fun observeUrls(): Flow<List<AppUrlEntity>>

    suspend fun updateStatus(id: Int, chosen: Boolean)

    suspend fun saveUrls(vararg body: AppUrlEntity)

    suspend fun clearCache()

}
