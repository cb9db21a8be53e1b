/*
 * Holds one person's detail record parsed by Gson. Name and brief each come in _fa and _en
 * variants, alongside an id, a favorite flag, a visit count, and the movies and series lists as
 * Item entries.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike Cast, no property here is nullable or has a default. Parsing this type therefore expects
 * every key to be present. birthDate is typed as an Int, and tags as a single String.
 */
data class CastResponse(
    @SerializedName("birth_date")
    @Expose
    val birthDate: Int,
    @SerializedName("brief_fa")
    @Expose
    val briefFa: String,
    @SerializedName("brief_en")
    @Expose
    val briefEn: String,
    @SerializedName("favorite")
    @Expose
    val favorite: Boolean,
    @SerializedName("fullname_en")
    @Expose
    val fullnameEn: String,
    @SerializedName("fullname_fa")
    @Expose
    val fullnameFa: String,
    @SerializedName("id")
    @Expose
    val id: Int,
    @SerializedName("is_iranian")
    @Expose
    val isIranian: Int,
    @SerializedName("movies")
    @Expose
    val movies: List<Item>,
    @SerializedName("profile_picture")
    @Expose
    val profilePicture: String,
    @SerializedName("series")
    @Expose
    val series: List<Item>,
    @SerializedName("tags")
    @Expose
    val tags: String,
    @SerializedName("visit_count")
    @Expose
    val visitCount: Int
)
