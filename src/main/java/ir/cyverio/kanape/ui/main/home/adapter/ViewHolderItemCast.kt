/*
 * Wraps a cast row view and keeps the adapter's list. It stores no child views, so ItemCastAdapter
 * looks them up on each bind.
 */
package ir.cyverio.kanape.ui.main.home.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.models.response.Item

class ViewHolderItemCast(itemView: View, var list: MutableList<Item>) : RecyclerView.ViewHolder(itemView) {


    interface OnItemClickListener {
        fun onVoicesItemClickListener(position: Int, list: MutableList<Item>) {}
    }
}
