/*
 * Gson-mapped envelope for a single payload: status defaults to true, message defaults to empty
 * and can be reassigned, and isSuccessful just returns status.
 */
package ir.cyverio.kanape.api.response

import com.google.gson.annotations.SerializedName

data class BaseResponse<T> (
    @SerializedName("success")
    val status: Boolean = true,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("data")
    val data: T
) {
    fun isSuccessful(): Boolean {
        return status
    }
}
