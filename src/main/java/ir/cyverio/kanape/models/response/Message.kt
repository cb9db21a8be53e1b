/*
 * Maps the message_fa, message_en and version JSON keys onto three strings, none of which has a
 * default.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Message(
    @Expose
    @SerializedName("message_fa") val messageFa: String,
    @Expose
    @SerializedName("message_en") val messageEn: String,
    @Expose
    @SerializedName("version") val version: String,
)
