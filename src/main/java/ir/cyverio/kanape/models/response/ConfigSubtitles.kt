/*
 * Holds the same size and style pair as ConfigSubtitle, but read-only.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implementing Serializable lets instances go through standard Java serialization.
 */
data class ConfigSubtitles(
    @Expose
    @SerializedName("size")
    val size: String? = null,
    @Expose
    @SerializedName("style")
    val style: String? = null
) : Serializable
