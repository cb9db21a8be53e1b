/*
 * Groups the subtitle size and style options read from the JSON arrays sizes and styles; either
 * list may be null.
 */
package ir.cyverio.kanape.models.response.utility

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubtitlesResponse(
    @Expose
    @SerializedName("sizes")
    val sizeResponses: List<SizeResponse>? = null,
    @Expose
    @SerializedName("styles")
    val styleResponses: List<StyleResponse>? = null
)
