/*
 * Holds one cast entry from a similar-search response, mapping snake_case JSON keys such as
 * fullname_en onto Kotlin properties through Gson annotations.
 */
package ir.cyverio.kanape.models.response.similarresponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null; roleName is the only mutable, unannotated one, so it is set
 * after construction rather than read from a named key.
 */
data class CastSearch(
    @Expose
    @SerializedName("id")
    val castId: Int? = null,
    @Expose
    @SerializedName("fullname_en")
    val fullNameEn: String? = null,
    @Expose
    @SerializedName("fullname_fa")
    val fullNameFa: String? = null,
    @Expose
    @SerializedName("is_iranian")
    val isIranian: Int? = null,
    @Expose
    @SerializedName("profile_picture")
    val profilePicture: String? = null,
    @Expose
    @SerializedName("role")
    val role: Int? = null,
    var roleName: String?= null
)
