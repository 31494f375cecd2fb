package com.calsavia.blj.imagepicker.model

import java.io.Serializable
import java.util.UUID

/**
 * One album (media folder, or the aggregate "recent" album) found by MediaQuery.queryAlbums:
 * its name, item count and cover path; isChecked is the selection in the album lists.
 */
class AlbumModel(
    var name: String,
    var count: Int,
    var coverPath: String,
    var isChecked: Boolean = false
) : Serializable {

    /** A folder album starts with the item it was found with. */
    constructor(name: String, coverPath: String) : this(name, 1, coverPath)

    /** tells albums apart in a list (names of different folders can repeat) */
    val uuid: String = UUID.randomUUID().toString()
}
