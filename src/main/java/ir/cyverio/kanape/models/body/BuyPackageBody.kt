/*
 * Wraps one optional discount code, written by Gson under the key discount_code.
 */
package ir.cyverio.kanape.models.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyPackageBody(
    @Expose
    @SerializedName("discount_code")
    var discountCode: String? = null

)
