/*
 * Holds one voice entry mapped from JSON keys for Gson, Serializable so it can be stored or passed
 * whole.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All four fields are required and non-null, unlike in Voices.
 */
data class Voice(
    @Expose
    @SerializedName("lang")
    val lang: String,
    @Expose
    @SerializedName("url")
    val url: String,
    @Expose
    @SerializedName("default_voice")
    val default_voice: Int,
    @Expose
    @SerializedName("age_range")
    val age_range: Int
): Serializable
