/*
 * Holds a single mutable url string as a response model.
 */
package ir.cyverio.kanape.models.response

data class UrlItem(
    var url: String
)
