/*
 * Holds a banner row view and the adapter's list, without storing child views. ItemBannerAdapter
 * therefore finds its image through itemView on each bind. The class also implements a click
 * callback whose body matches no id.
 */
package ir.cyverio.kanape.ui.main.home.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.models.response.Item

class ViewHolderItemBanner(itemView: View, var list: MutableList<Item>) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener {

    interface OnItemClickListener {
        fun onVoicesItemClickListener(position: Int, list: MutableList<Item>) {}
    }

    override fun onClick(v: View?) {
        // No view-specific click handling
        when (v?.id) {
        }
    }
}
