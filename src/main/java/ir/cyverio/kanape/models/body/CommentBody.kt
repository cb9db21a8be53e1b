/*
 * Pairs nullable comment text and a spoil flag under the JSON keys comment and spoil.
 */
package ir.cyverio.kanape.models.body

import com.google.gson.annotations.SerializedName

class CommentBody(
    @SerializedName("comment") var comment: String? = null,
    @SerializedName("spoil") var spoil: Boolean? = null,
)
