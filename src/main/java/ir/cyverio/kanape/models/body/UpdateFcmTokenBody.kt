/*
 * Single-field body sending fcmToken under the JSON key token_fcm; being a var, it can be
 * reassigned.
 */
package ir.cyverio.kanape.models.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateFcmTokenBody(
    @Expose
    @SerializedName("token_fcm")
    var fcmToken: String? = null,
)
