/*
 * Body sending just the mobile number, serialized under the key mobile.
 */
package ir.cyverio.kanape.models.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyBody(
    @Expose
    @SerializedName("mobile")
    val mobile: String? = null,
)
