/*
 * Describes one title from JSON: an id, epizod_rank and imdb_rank as doubles, a poster path, two
 * titles and a visit count.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * isSeries is read as an Int, not a Boolean, so callers test it numerically.
 */
data class Movie(
    @Expose
    @SerializedName("epizod_rank")
    val epizodRank: Double,
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("imdb_rank")
    val imdbRank: Double,
    @Expose
    @SerializedName("is_series")
    val isSeries: Int,
    @Expose
    @SerializedName("poster_path")
    val posterPath: String,
    @Expose
    @SerializedName("title_en")
    val titleEn: String,
    @Expose
    @SerializedName("title_fa")
    val titleFa: String,
    @Expose
    @SerializedName("visit_count")
    val visitCount: Int
)
