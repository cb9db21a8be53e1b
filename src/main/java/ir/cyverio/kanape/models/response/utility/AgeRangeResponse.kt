/*
 * Describes an age range option with English and Persian descriptions, an id, a label and names,
 * mapped from JSON keys by Gson annotations.
 */
package ir.cyverio.kanape.models.response.utility

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * icon has no default, so Kotlin callers must always pass it; selected starts false and, like
 * icon, is a mutable field without Gson annotations.
 */
data class AgeRangeResponse(
    @Expose
    @SerializedName("description_en")
    val descriptionEn: String? = null,
    @Expose
    @SerializedName("description_fa")
    val descriptionFa: String? = null,
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("label")
    val label: String? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("name_fa")
    val nameFa: String? = null,
    var icon: String,
    var selected: Boolean = false
)
