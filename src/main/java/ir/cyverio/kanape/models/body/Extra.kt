/*
 * Device details serialized as device_name and sdk, nested under the extra key of other request
 * bodies.
 */
package ir.cyverio.kanape.models.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Extra(
    @Expose
    @SerializedName("device_name")
    val deviceName: String? = null,
    @Expose
    @SerializedName("sdk")
    val sdk: String? = null,
)
