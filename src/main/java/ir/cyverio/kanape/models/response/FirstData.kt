/*
 * Pairs a nested SecondData payload under "data" with a "type" string; Java serialization of this
 * object also serializes that SecondData.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FirstData(
    @SerializedName("data")
    @Expose
    val data: SecondData? = null,

    @SerializedName("type")
    @Expose
    val type: String? = null
) : Serializable
