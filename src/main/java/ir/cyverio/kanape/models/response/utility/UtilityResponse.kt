/*
 * Holds one JSON payload that Gson fills, with lists of lookup entries under keys such as
 * "ageRange" and "countries" and a single subtitles object; @SerializedName ties each key to its
 * property.
 */
package ir.cyverio.kanape.models.response.utility

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection, so a key absent from the JSON can leave a non-null
 * property holding null.
 */
data class UtilityResponse(
    @SerializedName("ageRange")
    @Expose
    val ageRangeResponse: List<AgeRangeResponse>,

    @SerializedName("avatars")
    @Expose
    val avatarResponses: List<AvatarResponse>,

    @SerializedName("countries")
    @Expose
    val countryResponses: List<CountryResponse>,

    @SerializedName("genres")
    @Expose
    val genreResponses: List<GenreResponse>,

    @SerializedName("languages")
    @Expose
    val languageResponses: List<LanguageResponse>,

    @SerializedName("provinces")
    @Expose
    val provinceResponses: List<ProvinceResponse>,

    @SerializedName("qualities")
    @Expose
    val qualityResponses: List<QualityResponse>,

    @SerializedName("roles")
    @Expose
    val roleResponses: List<RoleResponse>,

    @SerializedName("subtitles")
    @Expose
    val subtitlesResponse: SubtitlesResponse
)
