/*
 * Sends one nullable score, held as a string, under the JSON key score.
 */
package ir.cyverio.kanape.models.body

import com.google.gson.annotations.SerializedName

class CommentLikeBody(
    @SerializedName("score") var score: String? = null,
)
