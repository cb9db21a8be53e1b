/*
 * Carries a rank update parsed from JSON: the new episode rank and the like and dislike counts,
 * each nullable.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RankResponse (
    @SerializedName("new_epizod_rank") @Expose val newEpizodRank: Int? = null,
    @SerializedName("dislike_count") @Expose val dislikeCount: Int? = null,
    @SerializedName("like_count") @Expose val likeCount: Int? = null,
)
