/*
 * Holds optional text, background and border color strings, each null by default.
 */
package ir.cyverio.kanape.models

data class StyleItems(
    var textColor : String?=null,
    var backgroundColor : String?=null,
    var borderColor : String?=null
)
