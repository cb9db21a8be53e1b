/*
 * Holds titles, descriptions and a single tags string read from JSON keys such as title_fa and
 * description_en.
 */
package ir.cyverio.kanape.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null, so absent keys stay null, and Serializable allows Java
 * serialization of the object.
 */
data class Info(
        @Expose
        @SerializedName("description_fa")
        val description_fa: String?= null,
        @Expose
        @SerializedName("description_en")
        val description_en: String?= null,
        @Expose
        @SerializedName("tags")
        val tags: String?= null,
        @Expose
        @SerializedName("title_en")
        val titleEn: String?=null,
        @Expose
        @SerializedName("title_fa")
        val titleFa: String?=null
) : Serializable
