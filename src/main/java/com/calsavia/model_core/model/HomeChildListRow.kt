/*
 * Holds one home list row: cover, price, tags and text, plus mutable ratio, url, height and width
 * fields with defaults, and an equals that checks all fifteen properties one by one.
 */
package com.calsavia.model_core.model

data class HomeChildListRow(
    val attrList: List<String>,
    val categoryList: List<String>,
    val cover: String,
    val id: Int,
    val price: Double,
    val priceUnit: String,
    val relateType: Int,
    val salesGist: String,
    val shareText: String,
    val title: String,
    val word: String,
    var ratio: Float,
    var url: String="",
    var height:Int = 0,
    var width:Int = 0
) {
    // Equal only to instances of exactly this class; price and ratio are compared as primitives
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other yields a null class here, so this check returns false.
        if (javaClass != other?.javaClass) return false

        other as HomeChildListRow

        // Lists compare by size and by elements in order, not by reference.
        if (attrList != other.attrList) return false
        if (categoryList != other.categoryList) return false
        if (cover != other.cover) return false
        if (id != other.id) return false
        if (price != other.price) return false
        if (priceUnit != other.priceUnit) return false
        if (relateType != other.relateType) return false
        if (salesGist != other.salesGist) return false
        if (shareText != other.shareText) return false
        if (title != other.title) return false
        if (word != other.word) return false
        // Two distinct rows whose ratio is NaN are unequal here; ratio, url, height and width are
        // var, so changing them changes equality.
        if (ratio != other.ratio) return false
        if (url != other.url) return false
        if (height != other.height) return false
        if (width != other.width) return false

        return true
    }
}
