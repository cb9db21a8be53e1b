/*
 * Bridges a Retrofit Call into a coroutine: awaitResult enqueues the call and suspends until a
 * callback resumes it with a DefaultResult. A successful reply with a body becomes Ok, an HTTP
 * error whose body parses becomes Error, and a transport failure, a null body or a 429 status
 * becomes Exception.
 */
package ir.cyverio.kanape.utils.network

import ir.cyverio.kanape.api.response.ErrorResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

suspend fun <T> Call<T>.awaitResult(): DefaultResult<T> {
    return suspendCancellableCoroutine { continuation ->
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // Because of runCatching, anything thrown while building the result, such as a
                // JSON syntax error in the error body, resumes the coroutine with that exception
                // instead of a DefaultResult.
                continuation.resumeWith(runCatching {
                    if (response.isSuccessful)
                        response.body()?.let {
                            DefaultResult.Ok(it, response.raw())
                        } ?: DefaultResult.Exception(NullPointerException("Response body is null"))
                    else {
                        if (response.code() == 429) {
                            // Status 429 skips error-body parsing and becomes an Exception
                            // carrying a fixed message.
                            DefaultResult.Exception(NullPointerException("لطفا چند لحظه صبر کنید"))
                        } else {
                            // errorBody().string() consumes the body; an absent or empty body
                            // gives Gson no document, which yields null and so the Exception
                            // branch below.
                            val errorResponse: ErrorResponse? = GsonUtils.fromJson(
                                response.errorBody()?.string(),
                                ErrorResponse::class.java
                            )
                            Timber.d("HasError: $errorResponse")
                            errorResponse?.let {
                                DefaultResult.Error(it, HttpException(response), response.raw())
                            } ?: DefaultResult.Exception(NullPointerException("Response body is null"))
                        }

                    }
                })
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                Timber.d("onFailure: ${t.message}")
                // Don't bother with resuming the continuation if it is already cancelled.
                if (continuation.isCancelled) return
                continuation.resumeWith(Result.success(DefaultResult.Exception(t)))
            }
        })
    }
}
