/*
 * Holds a row with one nested RecyclerView found at construction. Unlike its sibling holders, it
 * has no click handling and its onBind is empty.
 */
package ir.cyverio.kanape.ui.main.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.common.BaseViewHolder

class BannerQuadViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val recyclerView: RecyclerView =
        itemView.findViewById(R.id.recycler_view_banner_quad) as RecyclerView

    override fun onBind(position: Int) {

    }

}
