/*
 * Carries source_path, watch_update_id and interval_second from JSON; all are var, so they can be
 * reassigned after parsing.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostGameResponse(
    @Expose
    @SerializedName("source_path") var sourcePath: String,
    @Expose
    @SerializedName("watch_update_id") var watchUpdateId: Int,
    @Expose
    @SerializedName("interval_second") var intervalSecond: Int,
)
