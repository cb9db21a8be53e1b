/*
 * Describes one game as Gson parses it, with English and Farsi titles and descriptions, tags,
 * rank, visit count, access flag, orientation and source path. Most properties have non-null
 * Kotlin types, but Gson fills fields by reflection, so a missing key can still leave one null at
 * runtime.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * price, priceDiscount and expireDay are typed Any, so Gson keeps whatever JSON form arrives, such
 * as a Double for a number or a String for text, and callers must check the type.
 */
data class GameDetailsResponse(@SerializedName("id") @Expose val id: Int,
                               @SerializedName("title_en") @Expose val titleEn: String,
                               @SerializedName("title_fa") @Expose val titleFa: String,
                               @SerializedName("description_fa") @Expose val descriptionFa: String,
                               @SerializedName("description_en") @Expose val descriptionEn: String,
                               @SerializedName("tags") @Expose val tags: String,
                               @SerializedName("package_type") @Expose val packageType: Int,
                               @SerializedName("price") @Expose val price: Any,
                               @SerializedName("price_discount") @Expose val priceDiscount: Any,
                               @SerializedName("expire_day") @Expose val expireDay: Any,
                               @SerializedName("rank") @Expose val rank: Int,
                               @SerializedName("visit_count") @Expose val visitCount: Int,
                               @SerializedName("has_access") @Expose val hasAccess: Boolean,
                               @SerializedName("orientation") @Expose val orientation: String,
                               @SerializedName("source_path") @Expose val source_path: String,
                               @SerializedName("genres") @Expose val genres: List<Int>? = null)
