/*
 * Pairs a required size string and style string, which Gson serializes under the keys size and
 * style.
 */
package ir.cyverio.kanape.models.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConfigSubtitle(
    @Expose
    @SerializedName("size")
    val size: String,
    @Expose
    @SerializedName("style")
    val style: String
)
