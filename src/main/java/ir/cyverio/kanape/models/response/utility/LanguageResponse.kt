/*
 * Holds one language entry mapped from the JSON keys id, label and value, each nullable with a
 * null default.
 */
package ir.cyverio.kanape.models.response.utility

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LanguageResponse(
    @Expose
    @SerializedName("id")
    val id: Int? = null,
    @Expose
    @SerializedName("label")
    val label: String? = null,
    @Expose
    @SerializedName("value")
    val value: String? = null
)
