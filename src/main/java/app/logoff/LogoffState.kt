package app.logoff

import app.net.ApiResult
import app.net.request.doOnError
import app.net.request.doOnSuccess
import app.state.UploadEvent
import com.calsavia.model_core.model.CommonResponse

/**
 * States of the log-off pages, carried in the view model's state: the SMS-code check and the
 * log-off request (sending the code arrives as SmsCodeState).
 */
sealed class LogoffState(@JvmField val result: ApiResult<CommonResponse>) : UploadEvent() {
    class CheckCode(result: ApiResult<CommonResponse>) : LogoffState(result)
    class Logoff(result: ApiResult<CommonResponse>) : LogoffState(result)
}

/**
 * Runs success on a successful answer (code 1) and failure on an error.
 */
internal fun ApiResult<CommonResponse>.handle(success: (CommonResponse) -> Unit, failure: (Exception) -> Unit) {
    doOnSuccess(success)
    doOnError(failure)
}
