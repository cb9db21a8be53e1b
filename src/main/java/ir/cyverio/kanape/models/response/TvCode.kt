/*
 * Holds one code string, read by Gson from key code, possibly null.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TvCode(
    @Expose
    @SerializedName("code") val code: String? = null
)
