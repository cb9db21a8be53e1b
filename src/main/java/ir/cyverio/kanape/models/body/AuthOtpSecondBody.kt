/*
 * Holds a mobile string, an Extra value and a code, all read-only and nullable, each serialized
 * under its matching JSON key.
 */
package ir.cyverio.kanape.models.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthOtpSecondBody(
    @Expose
    @SerializedName("mobile")
    val mobile: String? = null,
    @Expose
    @SerializedName("extra")
    val extra: Extra? = null,
    @Expose
    @SerializedName("code")
    val code: String? = null
)
