/*
 * Groups a category, its details and a list of items, parsed by Gson.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * details reuses the Category type, not Details. Any of the three parts may be null.
 */
data class DataX(
    @Expose
    @SerializedName("category")
    val category: Category? = null,
    @Expose
    @SerializedName("details")
    val details: Category? = null,
    @Expose
    @SerializedName("items")
    val items: List<Item>? = null
)
