/*
 * Wraps a DataX under the data key together with a type string; both are nullable and default to
 * null.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CategoryListResponse(
    @SerializedName("data")
    @Expose
    val `data`: DataX? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null
)
