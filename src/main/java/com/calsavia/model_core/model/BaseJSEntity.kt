/*
 * Abstract base that makes subclasses supply two string properties, type and acceptType.
 */
package com.calsavia.model_core.model

abstract class BaseJSEntity {
  abstract val type: String
  abstract val acceptType: String
}
