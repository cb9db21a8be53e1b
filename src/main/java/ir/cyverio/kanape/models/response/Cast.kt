/*
 * Holds one cast entry parsed by Gson, with each @SerializedName mapping a snake_case JSON key to
 * a property. Every property is nullable and defaults to null, so keys missing from the JSON leave
 * nulls.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * roleName is the only var and has no JSON annotations, so code can set it after parsing.
 * Serializable allows instances to be written with Java serialization.
 */
data class Cast(
    @SerializedName("cast_id")
    @Expose
    val castId: Int? = null,
    @SerializedName("fullname_en")
    @Expose
    val fullNameEn: String? = null,
    @SerializedName("fullname_fa")
    @Expose
    val fullNameFa: String? = null,
    @SerializedName("is_iranian")
    @Expose
    val isIranian: Int? = null,
    @SerializedName("profile_picture")
    @Expose
    val profilePicture: String? = null,
    @SerializedName("role")
    @Expose
    val role: Int? = null,
    var roleName: String? = null
) : Serializable
