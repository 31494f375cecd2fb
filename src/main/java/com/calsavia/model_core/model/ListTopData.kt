/*
 * Wraps a list of TopData in one object.
 */
package com.calsavia.model_core.model

class ListTopData(val list: List<TopData>)
