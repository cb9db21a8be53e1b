/*
 * Groups a category with its items, details and style as parsed from JSON. Items and details are
 * var, so they can be replaced after parsing, and selected is a nullable flag.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SecondData (
    @SerializedName("category") @Expose val category: Category? = null,
	@SerializedName("items") @Expose var items: List<Item>? = null,
	@SerializedName("details") @Expose var details: Details? = null,
	@SerializedName("style") @Expose val style: Style? = null,
    var selected: Boolean? =null
): Serializable
