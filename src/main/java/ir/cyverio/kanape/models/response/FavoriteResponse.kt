/*
 * Maps a reply with a success flag, a message and a data string; any key missing from the JSON
 * stays null.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FavoriteResponse(

    @field:SerializedName("success")
    @Expose
    val success: Boolean? = null,

    @field:SerializedName("message")
    @Expose
    val message: String? = null,

    @field:SerializedName("data")
    @Expose
    val data: String? = null
)
