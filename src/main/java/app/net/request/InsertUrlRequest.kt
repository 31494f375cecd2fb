/*
 * Stores one captured network exchange through the shared database's DAO and suspends until the
 * write completes.
 */
package app.net.request

import com.calsavia.blj.commom.mydatabase.AppDatabase
import app.database.AppNetworkItem

class InsertUrlRequest(private val item: AppNetworkItem) {
    suspend fun execute() {
        AppDatabase.getDatabase().personDao().submitItems(item)
    }
}
