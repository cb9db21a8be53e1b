/*
 * Holds one quality option mapped from the JSON keys id and value, both null when not set.
 */
package ir.cyverio.kanape.models.response.utility

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QualityResponse(
    @Expose
    @SerializedName("id")
    val id: Int? = null,
    @Expose
    @SerializedName("value")
    val value: String? = null
)
