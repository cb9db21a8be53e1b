package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Subtitle(
    @Expose
    @SerializedName("lang") val lang: String? = null,
    var selected: Boolean = false
) : Serializable {
    // The same flag as selected, under the name some screens use.
    @set:JvmName("setIsSelected")
    var isSelected: Boolean
        get() = selected
        set(value) { selected = value }
}
