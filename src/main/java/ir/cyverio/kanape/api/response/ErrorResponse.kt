/*
 * Error body shape in which every field is nullable and defaults to null, so a missing key leaves
 * null; @Expose marks each field for Gson setups that filter on it.
 */
package ir.cyverio.kanape.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ErrorResponse (

    @Expose
    @SerializedName("message")
    val message: String? = null,
    @Expose
    @SerializedName("success")
    val success: Boolean? = null,
    @Expose
    @SerializedName("data")
    val data: Any? = null
)
