/*
 * Holds a voice entry whose uppercase fields mirror their JSON keys, plus a local selected flag
 * without @Expose, which a Gson that filters on @Expose skips; isSelected reads and writes that
 * same field.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Voices(
    @Expose
    @SerializedName("lang")
    val lang: String ?= null,
    @Expose
    @SerializedName("url")
    val url: String ?= null,
    @Expose
    @SerializedName("NAME")
    val NAME: String ?= null,
    @Expose
    @SerializedName("AUTOSELECT")
    val AUTOSELECT: String ?= null,
    @Expose
    @SerializedName("DEFAULT")
    val DEFAULT: String ?= null,
    @Expose
    @SerializedName("URI")
    val URI: String ?= null,
    @Expose
    @SerializedName("URI_REAL")
    val URI_REAL: String ?= null,
    var selected: Boolean = false
): Serializable {
    /**
     * The named argument matters because, passed by position, isSelected would land in AUTOSELECT;
     * AUTOSELECT, DEFAULT, URI and URI_REAL stay null.
     */
    constructor(lang: String?, url: String?, NAME: String?, isSelected: Boolean) : this(lang, url, NAME, selected = isSelected)

    // The same flag as selected, under the name some screens use.
    @set:JvmName("setIsSelected")
    var isSelected: Boolean
        get() = selected
        set(value) { selected = value }
}
