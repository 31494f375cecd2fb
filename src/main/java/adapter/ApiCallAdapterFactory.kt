package adapter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.awaitResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets API interfaces return Flow<T>: each collection runs the request once and emits the body;
 * a non-2xx response or a network failure is thrown into the flow.
 */
class ApiCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        check(returnType is ParameterizedType) { "Flow return type must be parameterized as Flow<T>" }
        return FlowCallAdapter<Any>(getParameterUpperBound(0, returnType))
    }

    private class FlowCallAdapter<T : Any>(private val bodyType: Type) : CallAdapter<T, Flow<T>> {

        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Flow<T> = flow {
            // A fresh copy each time, so the flow can be collected more than once.
            val response = call.clone().awaitResponse()
            if (!response.isSuccessful) throw HttpException(response)
            emit(response.body() ?: throw NullPointerException("Response body was null: ${call.request().url}"))
        }
    }
}
