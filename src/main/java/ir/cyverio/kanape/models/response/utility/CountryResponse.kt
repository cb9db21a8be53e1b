/*
 * Maps a country record from JSON, keeping its code, English and Persian names, an integer
 * for_search value and an id.
 */
package ir.cyverio.kanape.models.response.utility

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * selected is a nullable Boolean that starts false and is the one property without Gson
 * annotations.
 */
data class CountryResponse(
    @Expose
    @SerializedName("country_code")
    val countryCode: String? = null,
    @Expose
    @SerializedName("country_en")
    val countryEn: String? = null,
    @Expose
    @SerializedName("country_fa")
    val countryFa: String? = null,
    @Expose
    @SerializedName("for_search")
    val forSearch: Int? = null,
    @Expose
    @SerializedName("id")
    val id: Int? = null,
    var selected: Boolean? = false
)
