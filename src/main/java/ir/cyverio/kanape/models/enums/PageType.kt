/*
 * Enumerates page kinds, each tied to a fixed integer code in value.
 */
package ir.cyverio.kanape.models.enums

enum class PageType(val value: Int) {
    HOME(1),
    MOVIE(73),
    SERIES(32),
    KIDS(11)
}
