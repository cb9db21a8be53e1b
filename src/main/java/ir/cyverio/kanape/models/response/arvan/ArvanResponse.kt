/*
 * Top-level model Gson builds from the media JSON, nesting the appearance, behavior and source
 * objects into their own classes.
 */
package ir.cyverio.kanape.models.response.arvan

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson skips Kotlin null checks, so a missing key can leave these non-null properties null; source
 * keeps the JSON array order.
 */
data class ArvanResponse(
    @Expose
    @SerializedName("appearance")
    val appearance: Appearance,
    @Expose
    @SerializedName("behavior")
    val behavior: Behavior,
    @Expose
    @SerializedName("description")
    val description: String,
    @Expose
    @SerializedName("mediaid")
    val mediaid: String,
    @Expose
    @SerializedName("poster")
    val poster: String,
    @Expose
    @SerializedName("source")
    val source: List<Source>,
    @Expose
    @SerializedName("thumbnail")
    val thumbnail: String,
    @Expose
    @SerializedName("title")
    val title: String
)
