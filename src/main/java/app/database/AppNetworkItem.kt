package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With id left at 0, Room generates the key on insert.
 */
@Entity
data class AppNetworkItem(
    val url: String = "",
    val method: String = "",
    val headers: String? = null,
    val bodyRequest: String? = null,
    val code: Int = 0,
    val contentResponse: String? = null,
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
)
