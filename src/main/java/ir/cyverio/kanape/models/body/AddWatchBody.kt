/*
 * Wraps one nullable second count, serialized by Gson under the key last_second.
 */
package ir.cyverio.kanape.models.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddWatchBody(
    @Expose
    @SerializedName("last_second")
    var lastSecond: Int? = null

)
