/*
 * Holds the detail record of one movie or series episode as a Gson-mapped, Java-serializable
 * Kotlin data class. Each @SerializedName maps a snake_case JSON key onto a camelCase property,
 * and nearly every property is nullable with a null default, so a missing key just leaves it null.
 * Only id is required. The one property without annotations, selected, carries UI selection state
 * next to the server data, and isSelected exposes that same flag under a second name.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MovieDetailResponse (

        @Expose
        @SerializedName("age_range")
        val ageRange: Int? = null,

        @Expose
        @SerializedName("blog_link")
        val blogLink: String? = null,

        @Expose
        @SerializedName("can_download")
        val canDownload: Boolean? = null,

        @Expose
        @SerializedName("casts")
        val casts: List<Cast>? = null,

        @Expose
        @SerializedName("cinema_expire_hour")
        val cinemaExpireHour: Int? = null,

        @Expose
        @SerializedName("company")
        val company: String? = null,

        @Expose
        @SerializedName("country")
        val country: List<String>? = null,

        @Expose
        @SerializedName("default_origin")
        val defaultOrigin: String? = null,

        @Expose
        @SerializedName("default_voice")
        val defaultVoice: Int? = null,

        @Expose
        @SerializedName("description_fa")
        val description_fa: String? = null,

        @Expose
        @SerializedName("epizod_rank")
        val epizodRank: Int? = null,

        @Expose
        @SerializedName("genres")
        val genres: List<Int>? = null,

        @Expose
        @SerializedName("has_access")
        val hasAccess: Boolean? = null,

        @Expose
        @SerializedName("id")
        val id: Int,

        @Expose
        @SerializedName("imdb_code")
        val imdbCode: String? = null,

        @Expose
        @SerializedName("imdb_rank")
        val imdbRank: Double? = null,

        @Expose
        @SerializedName("is_coming_soon")
        val isComingSoon: Boolean? = null,

        @Expose
        @SerializedName("is_series")
        val isSeries: Boolean? = null,

        @Expose
        @SerializedName("movie_length")
        val movieLength: Int? = null,

        @Expose
        @SerializedName("package_type")
        val packageType: Int? = null,

        @Expose
        @SerializedName("price")
        val price: Int? = null,

        @Expose
        @SerializedName("price_discount")
        val priceDiscount: Int? = null,

        @Expose
        @SerializedName("publish_date")
        val publishDate: Int? = null,

        @Expose
        @SerializedName("quality")
        val quality: String? = null,

        @Expose
        @SerializedName("screenshots")
        val screenshots: List<String>? = null,

        @Expose
        @SerializedName("season_id")
        val seasonId: Any? = null,

        @Expose
        @SerializedName("season_order")
        val seasonOrder: Any? = null,

        @Expose
        @SerializedName("subtitles")
        val subtitles: List<Subtitle>? = null,

        @Expose
        @SerializedName("awards")
        val awards: List<Award> = listOf(),

        @Expose
        @SerializedName("tags")
        val tags: String? = null,

        @Expose
        @SerializedName("title_en")
        val titleEn: String? = null,

        @Expose
        @SerializedName("title_fa")
        val titleFa: String? = null,

        @Expose
        @SerializedName("trailer_path")
        val trailerPath: String? = null,

        @Expose
        @SerializedName("user_favorite")
        val userFavorite: Boolean? = null,

        @Expose
        @SerializedName("user_rank")
        val userRank: Int? = null,

        @Expose
        @SerializedName("user_watched_last_second")
        val userWatchedLastSecond: Int? = null,

        @Expose
        @SerializedName("visit_count")
        val visitCount: Int? = null,

        @Expose
        @SerializedName("voices")
        val voices: List<Voice>? = null,

        @Expose
        @SerializedName("dislike_count")
        val dislikeCount: Int? = null,

        @Expose
        @SerializedName("like_count")
        val likeCount: Int? = null,

        var selected: Boolean = false

) : Serializable {
    // The same flag as selected, under the name some screens use.
    @set:JvmName("setIsSelected")
    var isSelected: Boolean
        get() = selected
        set(value) { selected = value }
}
