/*
 * Menu item with res and title; all four fields are var, and isLock defaults to false.
 */
package com.calsavia.model_core.model

data class MenuItem(var res: Int, var title: String, var isLock: Boolean = false, var clickUrl: String = "") {

}
