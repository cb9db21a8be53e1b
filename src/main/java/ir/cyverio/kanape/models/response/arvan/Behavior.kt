/*
 * Maps the behavior object of the response JSON, holding playback flags and settings as booleans
 * and strings.
 */
package ir.cyverio.kanape.models.response.arvan

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * mode, preload and type stay raw strings; no values are checked here.
 */
data class Behavior(
    @Expose
    @SerializedName("autostart")
    val autoStart: Boolean,
    @Expose
    @SerializedName("mode")
    val mode: String,
    @Expose
    @SerializedName("mute")
    val mute: Boolean,
    @Expose
    @SerializedName("preload")
    val preload: String,
    @Expose
    @SerializedName("repeat")
    val repeat: Boolean,
    @Expose
    @SerializedName("type")
    val type: String
)
