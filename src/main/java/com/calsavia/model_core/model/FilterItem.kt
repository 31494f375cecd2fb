package com.calsavia.model_core.model

data class FilterItem(
    var isSelect: Boolean = false,
    var key: String = "",
    var name: String = "",
    var keyValue: String = "",
    var id: Int = 0,
) {
    // Equality only looks at the selection state, key and key value; name and id are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FilterItem
        if (isSelect != other.isSelect) return false
        if (key != other.key) return false
        if (keyValue != other.keyValue) return false
        return true
    }

    /**
     * This hashes the same three fields that equals compares, so equal items hash alike. Keep both
     * methods in step.
     */
    override fun hashCode(): Int {
        // isSelect is mutable, so toggling it changes the hash and loses the item inside
        // hash-based collections.
        var result = isSelect.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + keyValue.hashCode()
        return result
    }
}
