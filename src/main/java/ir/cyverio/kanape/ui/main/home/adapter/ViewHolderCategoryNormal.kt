/*
 * Wraps a normal category row view and stores a list reference. It declares a listener interface
 * whose only method has an empty default body.
 */
package ir.cyverio.kanape.ui.main.home.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.models.response.Item

class ViewHolderCategoryNormal(itemView: View, var list: MutableList<Item>) :
    RecyclerView.ViewHolder(itemView) {


    interface OnItemClickListener {
        fun onVoicesItemClickListener(position: Int, list: MutableList<Item>) {}
    }
}
