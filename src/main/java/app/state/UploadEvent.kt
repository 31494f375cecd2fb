package app.state

import app.net.ApiResult
import com.calsavia.model_core.model.FileUploadItem

/**
 * Page states that carry the result of one request (or, for uploads, the uploaded files).
 * Java observers read `data` as a field.
 */
abstract class UploadEvent : UiState()

/** Before any request has run. */
object IdleState : UploadEvent()

class InitState(@JvmField val data: ApiResult<*>) : UploadEvent()

class LoginState(@JvmField val data: ApiResult<*>) : UploadEvent()

class LogoutState(@JvmField val data: ApiResult<*>) : UploadEvent()

class SmsCodeState(@JvmField val data: ApiResult<*>) : UploadEvent()

class UserDetailsState(@JvmField val data: ApiResult<*>) : UploadEvent()

class UserInfoState(@JvmField val data: ApiResult<*>) : UploadEvent()

class VersionDecState(@JvmField val data: ApiResult<*>) : UploadEvent()

/** Version history list (VersionHistoryJob). */
class VersionListState(@JvmField val data: ApiResult<*>) : UploadEvent()

class MenuDynamicState(@JvmField val data: ApiResult<*>) : UploadEvent()

class CancelState(@JvmField val data: ApiResult<*>) : UploadEvent()

class VerifySmsCodeState(@JvmField val data: ApiResult<*>) : UploadEvent()

class NotificationState(@JvmField val data: ApiResult<*>) : UploadEvent()

/** The files uploaded so far. */
class FileUploadState(@JvmField val data: List<FileUploadItem>) : UploadEvent()

/** Tab at position `data` was tapped again. */
class TabState(@JvmField val data: Int) : UploadEvent()
