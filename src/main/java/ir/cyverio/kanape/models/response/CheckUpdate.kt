/*
 * Holds a version string, a url, a list of Message entries and the _force flag read from JSON by
 * Gson; no property is nullable or defaulted.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckUpdate(
    @SerializedName("_force")
    @Expose
    val _force: Boolean,
    @SerializedName("messages")
    @Expose
    val messages: List<Message>,
    @SerializedName("url")
    @Expose
    val url: String,
    @SerializedName("version")
    @Expose
    val version: String
)
