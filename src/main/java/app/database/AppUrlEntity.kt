package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Default id 0 means Room assigns the key on insert.
 */
@Entity
data class AppUrlEntity(
    val app_host: String?,
    val title: String,
    var isChoose: Boolean,
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
)
