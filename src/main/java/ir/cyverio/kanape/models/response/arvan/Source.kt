/*
 * One entry of the response's source array, pairing an src value with its type string.
 */
package ir.cyverio.kanape.models.response.arvan

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Source(
    @Expose
    @SerializedName("src")
    val src: String,
    @Expose
    @SerializedName("type")
    val type: String
)
