/*
 * Nests one required ConfigSubtitle under the JSON key config_subtitle.
 */
package ir.cyverio.kanape.models.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConfigSubtitleBody(
    @Expose
    @SerializedName("config_subtitle")
    val configSubtitle: ConfigSubtitle
)
