/*
 * Holds one role with an id and two strings read from the JSON keys en and fa, all nullable.
 */
package ir.cyverio.kanape.models.response.utility

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RoleResponse(
    @Expose
    @SerializedName("en")
    val en: String? = null,
    @Expose
    @SerializedName("fa")
    val fa: String? = null,
    @Expose
    @SerializedName("id")
    val id: Int? = null
)
