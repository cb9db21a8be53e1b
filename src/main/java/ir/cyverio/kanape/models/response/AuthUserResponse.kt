/*
 * Holds a user profile parsed from JSON by Gson, with each property bound to a snake_case key
 * through @SerializedName.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only avatar must be supplied when built in code; the rest default to null. Any? fields keep
 * whatever JSON type arrives (string, number, map or list), so readers must check it. birthDate,
 * displayName and email are var and can change after parsing.
 */
data class AuthUserResponse(
    @Expose
    @SerializedName("avatar")
    val avatar: Int,

    @Expose
    @SerializedName("birth_date")
    var birthDate: Any? = null,

    @Expose
    @SerializedName("city")
    val city: Any? = null,

    @Expose
    @SerializedName("config_subtitle")
    val configSubtitle: ConfigSubtitle? = null,

    @Expose
    @SerializedName("display_name")
    var displayName: String? = null,

    @Expose
    @SerializedName("email")
    var email: Any? = null,

    @Expose
    @SerializedName("expiration_days")
    val expirationDays: Int? = null,

    @Expose
    @SerializedName("firstname")
    val firstName: Any? = null,

    @Expose
    @SerializedName("invitation_url")
    val invitationUrl: String? = null,

    @Expose
    @SerializedName("lastname")
    val lastName: Any? = null,

    @Expose
    @SerializedName("mobile")
    val mobile: String? = null,

    @Expose
    @SerializedName("province")
    val province: Any? = null
)
