/*
 * Gson-mapped envelope for list replies, carrying the success flag, a message, and a data list
 * that is null when the key is absent.
 */
package ir.cyverio.kanape.api.response

import com.google.gson.annotations.SerializedName

data class BaseListResponse<T> (
    @SerializedName("success")
    val status: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: List<T>?
) {
    fun isSuccessful(): Boolean {
        return status
    }
}
