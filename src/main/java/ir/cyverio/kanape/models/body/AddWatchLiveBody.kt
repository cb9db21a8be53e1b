/*
 * Wraps one nullable second count, serialized by Gson under the key interval_second.
 */
package ir.cyverio.kanape.models.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddWatchLiveBody(
    @Expose
    @SerializedName("interval_second")
    var intervalSecond: Int? = null

)
