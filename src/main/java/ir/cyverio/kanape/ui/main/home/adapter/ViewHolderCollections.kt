/*
 * Wraps a collections row view. It declares a listener interface with one default no-op method.
 */
package ir.cyverio.kanape.ui.main.home.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.models.response.Item

class ViewHolderCollections(itemView: View) : RecyclerView.ViewHolder(itemView){

    interface OnItemClickListener {
        fun onVoicesItemClickListener(position: Int, list: MutableList<Item>) {}
    }
}
