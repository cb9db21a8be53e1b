package ir.cyverio.kanape.models.response.utility

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only id and value are mapped JSON fields; name and selected default locally.
 */
data class SizeResponse(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("value")
    val value: String,

    var name: String = "",
    var selected: Boolean = false
) {
    // The same flag as selected, under the name some screens use.
    @set:JvmName("setIsSelected")
    var isSelected: Boolean
        get() = selected
        set(value) { selected = value }
}
