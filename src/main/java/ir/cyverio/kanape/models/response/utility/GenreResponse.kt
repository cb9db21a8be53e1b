/*
 * Maps a genre record with its type, priority, id and bilingual names from snake_case JSON keys
 * through Gson annotations.
 */
package ir.cyverio.kanape.models.response.utility

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * priority is typed Any?, so Gson fills it with whatever JSON value arrives, for example a Double
 * for a number; name and selected are mutable, unannotated fields.
 */
data class GenreResponse(
    @Expose
    @SerializedName("for_search")
    val forSearch: Int? = null,
    @Expose
    @SerializedName("type")
    val type: Int? = null,
    @Expose
    @SerializedName("id")
    val id: Int? = null,
    @Expose
    @SerializedName("name_en")
    val nameEn: String? = null,
    @Expose
    @SerializedName("name_fa")
    val nameFa: String? = null,
    @Expose
    @SerializedName("priority")
    val priority: Any? = null,
    var name: String? = null,
    var selected: Boolean = false
)
