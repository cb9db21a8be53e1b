/*
 * Holds one category as Gson parses it: an id, an icon, names, sort settings and a style. Every
 * property is nullable with a null default.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * nameEn reads the JSON key title_en, while nameFa reads name_fa, so the two names come from
 * differently patterned keys.
 */
data class Category(
    @SerializedName("icon")
    @Expose
    val icon: String? = null,
    @SerializedName("id")
    @Expose
    val id: Int? = null,
    @SerializedName("item_sort")
    @Expose
    val itemSort: String? = null,
    @SerializedName("title_en")
    @Expose
    val nameEn: String? = null,
    @SerializedName("name_fa")
    @Expose
    val nameFa: String? = null,
    @SerializedName("sort_type")
    @Expose
    val sortType: String? = null,
    @SerializedName("style")
    @Expose
    val style: String? = null
) : Serializable
