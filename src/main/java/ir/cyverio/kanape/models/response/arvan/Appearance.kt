/*
 * Maps the appearance object of the response JSON onto Kotlin properties, renaming lowercase keys
 * such as contextmenu to camel case.
 */
package ir.cyverio.kanape.models.response.arvan

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * aspectratio and color are Any, so Gson stores whatever arrives: a string as String, a number as
 * Double (16 becomes 16.0), an object as a map.
 */
data class Appearance(
    @Expose
    @SerializedName("aspectratio")
    val aspectratio: Any,
    @Expose
    @SerializedName("color")
    val color: Any,
    @Expose
    @SerializedName("contextmenu")
    val contextMenu: Boolean,
    @Expose
    @SerializedName("controls")
    val controls: Boolean,
    @Expose
    @SerializedName("displaydescription")
    val displayDescription: Boolean,
    @Expose
    @SerializedName("displaytitle")
    val displayTitle: Boolean,
    @Expose
    @SerializedName("lang")
    val lang: String,
    @Expose
    @SerializedName("share")
    val share: Boolean,
    @Expose
    @SerializedName("skin")
    val skin: String,
    @Expose
    @SerializedName("touchnativecontrols")
    val touchNativeControls: Boolean
)
