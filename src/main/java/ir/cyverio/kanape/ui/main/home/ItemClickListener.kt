/*
 * Contract for reporting a selected item's position together with its url.
 */
package ir.cyverio.kanape.ui.main.home

interface ItemClickListener {
    fun onItemSelected(position: Int, url: String)
}
