/*
 * Represents one notification as Gson maps it, each property bound to the JSON key named in its
 * @SerializedName.
 */
package ir.cyverio.kanape.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the text fields start as null and seen starts as false until
 * set.
 */
data class Notification(
    @Expose
    @SerializedName("title")
    var title: String? = null,
    @Expose
    @SerializedName("subtitle")
    var subtitle: String? = null,
    @Expose
    @SerializedName("body")
    var body: String? = null,
    @Expose
    @SerializedName("image")
    var image: String? = null,
    @Expose
    @SerializedName("link")
    var link: String? = null,
    @Expose
    @SerializedName("icon")
    var icon: String? = null,
    @Expose
    @SerializedName("seen")
    var seen: Boolean = false,


    )
