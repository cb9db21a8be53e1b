/*
 * Carries one style whose id and background, border and text colour strings come from JSON, plus
 * fields the app fills in itself.
 */
package ir.cyverio.kanape.models.response.utility

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The vars after id have no JSON mapping, yet as constructor properties they count in equals and
 * hashCode, so toggling selected changes equality.
 */
data class StyleResponse(
    @Expose
    @SerializedName("background-color")
    val backgroundColor: String,
    @Expose
    @SerializedName("border")
    val border: String,
    @Expose
    @SerializedName("color")
    val color: String,
    @Expose
    @SerializedName("id")
    val id: Int,

    var textColor: String? = null,
    var backGroundTextColor: String? = null,
    var borderTextColor: String? = null,
    var name: String = "",
    var selected: Boolean = false

) {
    // The same flag as selected, under the name some screens use.
    @set:JvmName("setIsSelected")
    var isSelected: Boolean
        get() = selected
        set(value) { selected = value }
}
