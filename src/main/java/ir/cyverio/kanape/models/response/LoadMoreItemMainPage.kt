/*
 * Pairs the type string with a DataX payload under key data; either stays null when missing.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoadMoreItemMainPage(
    @Expose
    @SerializedName("data")
    val data: DataX?= null,
    @Expose
    @SerializedName("type")
    val type: String?= null
)
