/*
 * Carries a subtitle size and style as strings, mapped from JSON by Gson.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields are var and may be null.
 */
data class ConfigSubtitle(
    @Expose
    @SerializedName("size")
    var size: String? = null,
    @Expose
    @SerializedName("style")
    var style: String? = null
)
