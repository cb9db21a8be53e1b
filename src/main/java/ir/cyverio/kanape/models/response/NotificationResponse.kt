/*
 * Models a notification from JSON: title, body, image, optional item id and type, a read flag, url
 * and creation date string.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * is_read defaults to 0, and url is the only property without a default, so Kotlin generates no
 * no-argument constructor.
 */
data class NotificationResponse(

    @Expose
    @SerializedName("part")
    val part: String?= null,
    @Expose
    @SerializedName("title")
    val title: String?=null,
    @Expose
    @SerializedName("body")
    val body: String?=null,
    @Expose
    @SerializedName("image")
    val image: String?=null,
    @Expose
    @SerializedName("item_id")
    val itemId: Int?=null,
    @Expose
    @SerializedName("type")
    val type: String?=null,
    @Expose
    @SerializedName("is_read")
    val is_read: Int = 0,
    @Expose
    @SerializedName("url")
    val url: String,
    @Expose
    @SerializedName("created_date")
    val created_date: String?=null,

    )
