/*
 * Item holds one catalog entry that Gson builds from JSON: each annotated constructor property
 * takes the value of the JSON key named in its SerializedName. The class implements Serializable,
 * so a whole Item can be passed around as one object. If Gson is set to skip fields without
 * Expose, then selected, row and categoryId are never read from JSON and are left for app code to
 * set. Because not every parameter has a default, Gson builds the object without calling the
 * constructor. The declared defaults are then not applied, and a missing key leaves the field null
 * even when its type is non-null.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover every constructor property. That includes the
 * mutable selected, row and categoryId, so setting selected to true makes an item unequal to an
 * otherwise identical copy and changes its hash code.
 */
data class Item(
        @Expose
        @SerializedName("age_range")
        val ageRange: Int,
        @Expose
        @SerializedName("company")
        val company: String,
        @Expose
        @SerializedName("country")
        val country: List<String>? = null,
        @Expose
        @SerializedName("default_voice")
        val defaultVoice: Int,
        @Expose
        @SerializedName("default_origin")
        val defaultOrigin: String,
        @Expose
        @SerializedName("description")
        var description: String,
        @Expose
        @SerializedName("epizod_rank")
        val epizodRank: Double? = null,

        @Expose
        @SerializedName("genres")
        val genres: List<Int>? = null,
        @Expose
        @SerializedName("id")
        val id: Int,
        @Expose
        @SerializedName("movie_id")
        val movieId: Int,
        @Expose
        @SerializedName("series_id")
        val seriesId: Int,
        @Expose
        @SerializedName("type")
        var type: String,


        @Expose
        @SerializedName("imdb_rank")
        val imdbRank: Double,
        @Expose
        @SerializedName("is_series")
        val isSeries: Any,
        @Expose
        @SerializedName("poster_path")
        val posterPath: String,
        @Expose
        @SerializedName("publish_date")
        val publishDate: Int,
        @Expose
        @SerializedName("title_en")
        val titleEn: String,
        @Expose
        @SerializedName("subtitle_en")
        val subtitle_en: String,
        @Expose
        @SerializedName("label_en")
        val label_en: String,

        @Expose
        @SerializedName("title_fa")
        var titleFa: String,
        @Expose
        @SerializedName("fullname_fa")
        val fullnameFa: String,
        @Expose
        @SerializedName("fullname_en")
        var fullnameEn: String,

        @Expose
        @SerializedName("subtitle_fa")
        var subtitle_fa: String,
        @Expose
        @SerializedName("label_fa")
        var label_fa: String,
        @Expose
        @SerializedName("voices")
        val voices: List<Voice>,
        @Expose
        @SerializedName("movie_length")
        val movieLength: Int,
        @Expose
        @SerializedName("last_second")
        val lastSecond: Int,
        @Expose
        @SerializedName("url")
        val url: String? = null,
        @Expose
        @SerializedName("has_access")
        val hasAccess: Boolean,
        @Expose
        @SerializedName("is_coming_soon")
        val isComingSoon: Boolean,
        @Expose
        @SerializedName("color_class")
        val color_class: String,

        @Expose
        @SerializedName("package_type")
        val packageType: Int,
        @Expose
        @SerializedName("price")
        val price: Int,
        @Expose
        @SerializedName("visit_count")
        val visitCount: Int,
        @Expose
        @SerializedName("en")
        val en: String,
       @Expose
        @SerializedName("fa")
        val fa: String,
        @Expose
        @SerializedName("m3u8_path")
        val m3u8Path: String,

        var selected: Boolean = false,
        var row: Int,
        var categoryId: Int
) : Serializable {

    // is_series may arrive either as a boolean or as a number (0 meaning false)
    fun isSeries(): Boolean {
        // A Boolean payload is returned unchanged. Gson reads a number as a Double, so any number
        // is compared by value with 0.
        return if (isSeries is Boolean) isSeries else isSeries is Number && isSeries.toDouble() != 0.0
    }

    // Gives the result of isSeries() as a read-only property and recomputes it on each read. A
    // payload of true or 1 gives true, and 0 gives false. A string such as "1" gives false,
    // because it is neither a Boolean nor a Number.
    val isSeries_2: Boolean get() = isSeries()
}
