/*
 * Maps one JSON object with snake_case keys, such as poster_path, onto read-only typed fields
 * through Gson's @SerializedName.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin non-null types, so a missing key can still leave a field null.
 */
data class UserItem(
    @Expose
    @SerializedName("amount") val amount: Int,
    @Expose
    @SerializedName("created_date") val createdDate: String,
    @Expose
    @SerializedName("id") val id: Int,
    @Expose
    @SerializedName("is_series") val isSeries: Boolean,
    @Expose
    @SerializedName("payment_port") val paymentPort: Int,
    @Expose
    @SerializedName("poster_path") val posterPath: String,
    @Expose
    @SerializedName("pre_amount") val preAmount: Int,
    @Expose
    @SerializedName("title_fa") val titleFa: String,
    @Expose
    @SerializedName("type") val type: String
)
