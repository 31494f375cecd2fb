/*
 * Each state wraps one request's untyped ApiResult, so observers cast data to the body they
 * expect.
 */
package app.state

import app.net.ApiResult

/**
 * States of the main screen.
 */
abstract class MainUiState : UiState()

class MainState(@JvmField val data: ApiResult<*>) : MainUiState()

class UserInfoAlertState(@JvmField val data: ApiResult<*>) : MainUiState()

class MsgState(@JvmField val data: ApiResult<*>) : MainUiState()
