/*
 * Wraps a single avatar id read from the JSON key id.
 */
package ir.cyverio.kanape.models.response.utility

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AvatarResponse(
    @Expose
    @SerializedName("id")
    val id: Int? = null
)
