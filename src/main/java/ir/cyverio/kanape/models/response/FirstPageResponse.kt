/*
 * Wraps a page as a list of FirstData entries plus an Info block; data is a var, so the list can
 * be replaced after parsing.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FirstPageResponse(

    @SerializedName("data")
    @Expose
    var data: List<FirstData>? = null,

    @SerializedName("info")
    @Expose
    val info: Info? = null
) : Serializable
