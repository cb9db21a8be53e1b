/*
 * Holds one optional integer that Gson reads from the JSON key code.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AuthCodeResponse(
    @Expose
    @SerializedName("code")
    val code: Int? = null
)
