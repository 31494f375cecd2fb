/*
 * Declares suspend network operations: a full sync and submitting recorded request items.
 */
package app.database

interface AppNetworkApi {

    suspend fun syncAll()

    suspend fun submitItems(vararg items: AppNetworkItem)

}
