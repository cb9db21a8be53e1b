/*
 * Sends tokenFcm under token_fcm, the same key UpdateFcmTokenBody uses, together with the device
 * Extra.
 */
package ir.cyverio.kanape.models.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateTokenBody(
    @Expose
    @SerializedName("token_fcm")
    val tokenFcm: String? = null,
    @Expose
    @SerializedName("extra")
    val extra: Extra? = null,
)
