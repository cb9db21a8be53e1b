/*
 * Models one series' detail record as Gson reads it from a JSON response. Each property is bound
 * to a snake_case key by @SerializedName. @Expose includes each property when Gson is set to skip
 * unannotated fields. Nested lists carry Cast, Award, Season and Voice objects, while genres
 * arrives as plain integers. Serializable lets a whole record be written with Java serialization.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor, which Gson
 * uses. A key missing from the JSON therefore keeps its default: null for most fields, 0 for id,
 * an empty list for awards and false for favorite. For example, {"id":5} yields id 5, empty
 * awards, favorite false and titleFa null. Java serialization also needs every nested Cast, Award,
 * Season and Voice object to be serializable.
 */
data class SeriesDetailResponse(

    @Expose
    @SerializedName("age_range") val ageRange: Int? = null,
    @Expose
    @SerializedName("blog_link") val blogLink: String? = null,
    @Expose
    @SerializedName("casts") val casts: List<Cast>? = null,
    @Expose
    @SerializedName("company") val company: String? = null,
    @Expose
    @SerializedName("country") val country: List<String>? = null,
    @Expose
    @SerializedName("country_code") val countryCode: String? = null,
    @Expose
    @SerializedName("default_origin") val defaultOrigin: String? = null,
    @Expose
    @SerializedName("description_fa") val description_fa: String? = null,
    @Expose
    @SerializedName("epizod_rank") val epizodRank: Int? = null,
    @Expose
    @SerializedName("genres") val genres: List<Int>? = null,
    @Expose
    @SerializedName("id") val id: Int = 0,
    @Expose
    @SerializedName("awards") val awards: List<Award> = emptyList(),
    @Expose
    @SerializedName("imdb_code") val imdbCode: String? = null,
    @Expose
    @SerializedName("imdb_rank") val imdbRank: Double? = null,
    @Expose
    @SerializedName("poster_path") val posterPath: String? = null,
    @Expose
    @SerializedName("publish_date") val publishDate: Int? = null,
    @Expose
    @SerializedName("seasons") val seasons: List<Season>? = null,
    @Expose
    @SerializedName("tags") val tags: String? = null,
    @Expose
    @SerializedName("title_en") val titleEn: String? = null,
    @Expose
    @SerializedName("title_fa") val titleFa: String? = null,
    @Expose
    @SerializedName("use_title_episodes") val useTitleEpisodes: Boolean? = null,
    @Expose
    @SerializedName("visit_count") val visitCount: Int? = null,
    @Expose
    @SerializedName("user_rank") val userRank: Int? = null,
    @Expose
    @SerializedName("favorite") val favorite: Boolean = false,
    @Expose
    @SerializedName("package_type") val packageType: Int? = null,
    @Expose
    @SerializedName("voices") val voices: List<Voice>? = null,
    @Expose
    @SerializedName("dislike_count") val dislikeCount: Int? = null,
    @Expose
    @SerializedName("like_count") val likeCount: Int? = null,

    ) : Serializable
