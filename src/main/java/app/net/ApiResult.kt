package app.net

/**
 * State of one network request, as built by apiFlow: loading first, then the body or the failure.
 */
sealed class ApiResult<out T> {

    object ApiLoading : ApiResult<Nothing>()

    data class ApiError(@JvmField val exception: Exception) : ApiResult<Nothing>()

    data class ApiSuccess<out T>(@JvmField val data: T) : ApiResult<T>()
}
