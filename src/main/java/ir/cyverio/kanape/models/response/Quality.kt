/*
 * Holds one playable quality option parsed from JSON by Gson, with bandwidth, resolution, URI and
 * label as optional strings, plus a selected flag that has no @Expose annotation and defaults to
 * false.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Quality(
    @SerializedName("BANDWIDTH")
    @Expose
    val BANDWIDTH: String? = null,
    @SerializedName("RESOLUTION")
    @Expose
    val RESOLUTION: String? = null,
    @SerializedName("URI")
    @Expose
    val URI: String? = null,
    @SerializedName("quality")
    @Expose
    val quality: String? = null,
    var selected: Boolean = false
) : Serializable {
    /**
     * Builds an entry with only a label and selection state, so Quality("720p", true) keeps
     * BANDWIDTH, RESOLUTION and URI null.
     */
    constructor(quality: String?, isSelected: Boolean) : this(quality = quality, selected = isSelected)

    // The same flag as selected, under the name some screens use.
    @set:JvmName("setIsSelected")
    var isSelected: Boolean
        get() = selected
        set(value) { selected = value }
}
