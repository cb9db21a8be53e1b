/*
 * Holds optional client details that Gson reads from the keys app_version, device_model,
 * device_name and sdk, each as a nullable string.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves it null.
 */
data class Extra(

    @field:SerializedName("app_version")
    @Expose
    val appVersion: String? = null,

    @field:SerializedName("device_model")
    @Expose
    val deviceModel: String? = null,

    @field:SerializedName("device_name")
    @Expose
    val deviceName: String? = null,

    @field:SerializedName("sdk")
    @Expose
    val sdk: String? = null
)
