/*
 * Holds one award label in two language variants.
 */
package ir.cyverio.kanape.models.response

/**
 * With no annotations, Gson matches the keys en and fa by name.
 */
data class Award(
    val en: String,
    val fa: String,
)
