/*
 * Describes one entry by id, two titles under the title_fa and title_en keys, a style and a type,
 * all read from JSON.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable with a null default. Serializable allows instances to pass through
 * standard Java serialization.
 */
data class Details(
    @Expose
    @SerializedName("id")
    val id: Int? = null,
    @Expose
    @SerializedName("title_fa")
    val titleFa: String? = null,
    @Expose
    @SerializedName("title_en")
    val titleEn: String? = null,
    @Expose
    @SerializedName("style")
    val style: String? = null,
    @Expose
    @SerializedName("type")
    val type: String? = null
) : Serializable
