/*
 * Models the outcome of one network call as a sealed result: Ok holds the decoded body, Error and
 * SpecialError hold a parsed error body with its HttpException, and Exception holds a failure that
 * produced no usable reply. The HTTP variants expose the raw OkHttp Response through
 * ResponseResult, and every variant except Ok exposes a throwable through ErrorResult. The
 * extension functions at the end read a value back out by matching on the variant.
 */
package ir.cyverio.kanape.utils.network

import ir.cyverio.kanape.api.response.ErrorResponse
import ir.cyverio.kanape.api.response.ErrorResponseNothing
import okhttp3.Response
import retrofit2.HttpException

sealed class DefaultResult<out T> {

     class Ok<T> (
        val body: T,
        override val response: Response
    ) : DefaultResult<T>(), ResponseResult {
        override fun toString(): String {
            return "DefaultResult.Ok{" +
                    "body=" + body +
                    ", response=" + response +
                    '}'
        }
    }

     class Error<T>(
        val bodyError: ErrorResponse,
        override val exception: HttpException,
        override val response: Response
    ) : DefaultResult<T>(), ErrorResult, ResponseResult {
        override fun toString(): String {
            return "DefaultResult.Error{" +
                    " body = " + bodyError +
                    ", response=" + response +
                    ", exception=" + exception +
                    '}'
        }
    }

    class SpecialError<T>(
        val bodyError: ErrorResponseNothing,
        override val exception: HttpException,
        override val response: Response
    ) : DefaultResult<T>(), ErrorResult, ResponseResult {
        override fun toString(): String {
            return "DefaultResult.Error{" +
                    " body = " + bodyError +
                    ", response=" + response +
                    ", exception=" + exception +
                    '}'
        }
    }

     /**
      * Typed as DefaultResult<Nothing>, so with the covariant out T one instance fits any
      * DefaultResult<T>; it carries no Response.
      */
     class Exception(override val exception: Throwable) : DefaultResult<Nothing>(), ErrorResult {
        override fun toString(): String {
            return "Result.Exception{$exception}"
        }
    }
}

fun <T> DefaultResult<T>.getOrNull(): T? {
    // Only Ok yields a value; every error variant maps to null.
    return (this as? DefaultResult.Ok)?.body
}

fun <T : Any> DefaultResult<T>.getOrDefault(default: T) : T{
    return getOrNull() ?: default
}

/**
 * Returns Any? rather than T: Ok gives its body, both error variants give their error-body object,
 * and only Exception throws, preferring the passed throwable over its own.
 */
fun <T> DefaultResult<T>.getOrThrow(throwable: Throwable? = null) : Any?{
    return when(this){
        is DefaultResult.Ok -> {
            body
        }
        is DefaultResult.Error -> {
            bodyError
        }
        is DefaultResult.SpecialError -> {
            bodyError
        }
        is DefaultResult.Exception -> {
            throw (throwable ?: this.exception)
        }
    }
}
