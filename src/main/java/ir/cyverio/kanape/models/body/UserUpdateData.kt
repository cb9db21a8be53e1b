/*
 * Profile-update body whose eight properties are all private, so Kotlin code sets them only
 * through the constructor or copy, while Gson reads them by their serialized names. Arguments left
 * out stay null and, with Gson defaults, are dropped from the JSON.
 */
package ir.cyverio.kanape.models.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserUpdateData(
    @Expose
    @SerializedName("display_name")
    private var displayName: String? = null,
    @Expose
    @SerializedName("firstname")
    private val firstname: String? = null,
    @Expose
    @SerializedName("lastname")
    private val lastname: String? = null,
    @Expose
    @SerializedName("email")
    private val email: String? = null,
    @Expose
    @SerializedName("birth_date")
    private val birthDate: String? = null,
    @Expose
    @SerializedName("province")
    private val province: String? = null,
    @Expose
    @SerializedName("city")
    private val city: String? = null,
    @Expose
    @SerializedName("avatar")
    private val avatar: String? = null,
)
