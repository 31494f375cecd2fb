/*
 * Abstract base that makes subclasses expose an integer code plus msg and time strings.
 */
package com.calsavia.model_core.model

abstract class BaseResponse {
  abstract val code: Int
  abstract val msg: String
  abstract val time: String
}
