/*
 * Wraps one optional type string that Gson reads from the JSON key type.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Style(
    @Expose
    @SerializedName("type") val type: String? = null,
) : Serializable
