/*
 * Login request body pairing mobile and password with a nested device Extra; with Gson defaults,
 * null fields are left out.
 */
package ir.cyverio.kanape.models.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginBody(
    @Expose
    @SerializedName("mobile")
    val mobile: String? = null,
    @Expose
    @SerializedName("extra")
    val extra: Extra? = null,
    @Expose
    @SerializedName("password")
    val password: String? = null,
)
