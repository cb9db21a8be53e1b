/*
 * Registration body with mobile, code, password and a nested device Extra; every field defaults to
 * null, so unset keys are omitted under Gson's defaults.
 */
package ir.cyverio.kanape.models.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisterPasswordBody(
    @Expose
    @SerializedName("mobile")
    val mobile: String? = null,
    @Expose
    @SerializedName("extra")
    val extra: Extra? = null,
    @Expose
    @SerializedName("code")
    val code: String? = null,
    @Expose
    @SerializedName("password")
    val password: String? = null,
)
