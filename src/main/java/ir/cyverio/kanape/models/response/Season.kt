/*
 * Models a season parsed from JSON, with its id, three title fields and its episodes as
 * MovieDetailResponse entries, all nullable, plus a selected flag without @Expose.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of a Season also serializes its episodes list, so that step fails unless each
 * MovieDetailResponse is Serializable.
 */
data class Season (
	@SerializedName("episodes") @Expose val episodes : List<MovieDetailResponse>? = null,
	@SerializedName("id") @Expose val id : Int? = null,
	@SerializedName("title") @Expose val title : String? = null,
	@SerializedName("title_fa") @Expose val title_fa : String? = null,
	@SerializedName("title_en") @Expose val title_en : String? = null,
	var selected : Boolean = false

) : Serializable {
    // The same flag as selected, under the name some screens use.
    @set:JvmName("setIsSelected")
    var isSelected: Boolean
        get() = selected
        set(value) { selected = value }
}
