/*
 * Describes one drawer entry with its id, title and Int icon. isUnread starts false and, because
 * it is declared in the body, is left out of equals, hashCode and copy.
 */
package ir.cyverio.kanape.models

data class DrawerItem(
    var id: String,
    var title: String,
    var icon: Int,
) {
    var isUnread = false
}
