/*
 * Mutable holder pairing optional left and right rows with an isOk flag.
 */
package com.calsavia.model_core.model

data class MorningPicMergeData(
    var isOk: Boolean = false,
    var leftData: MorningLeftRow? = null,
    var rightData: MorningRightRow? = null
)
