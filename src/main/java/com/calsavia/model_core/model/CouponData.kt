/*
 * Wraps one integer, hasCoupon, in a data class with value equality.
 */
package com.calsavia.model_core.model

data class CouponData(
    val hasCoupon: Int
)
