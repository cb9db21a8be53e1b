/*
 * Holds one title summary from JSON, with ranks, poster path, two title fields and visit count.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so Gson builds this without a constructor, and a missing key leaves a
 * non-null field null.
 */
data class Serie(
    @SerializedName("epizod_rank") @Expose val epizodRank: Double,
    @SerializedName("id") @Expose val id: Int,
    @SerializedName("imdb_rank") @Expose val imdbRank: Double,
    @SerializedName("is_series") @Expose val isSeries: Int,
    @SerializedName("poster_path") @Expose val posterPath: String,
    @SerializedName("title_en") @Expose val titleEn: String,
    @SerializedName("title_fa") @Expose val titleFa: String,
    @SerializedName("visit_count") @Expose val visitCount: Int
)
