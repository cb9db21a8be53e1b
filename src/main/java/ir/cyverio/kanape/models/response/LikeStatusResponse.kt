/*
 * Carries the comment_score value from JSON, left null when that key is absent.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LikeStatusResponse(
    @Expose
    @SerializedName("comment_score")
    val commentScore: Int?= null
)
