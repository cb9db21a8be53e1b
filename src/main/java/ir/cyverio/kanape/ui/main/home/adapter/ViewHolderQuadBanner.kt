/*
 * Holds the img_view image of a quad banner row, found once in init for QuadBannerAdapter, plus
 * the adapter's list. The holder registers itself as the image's click listener, which the adapter
 * replaces at bind.
 */
package ir.cyverio.kanape.ui.main.home.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.Item

class ViewHolderQuadBanner(itemView: View, var list: MutableList<Item>) :
    RecyclerView.ViewHolder(itemView),
    View.OnClickListener {

    var imageView: ImageView

    interface OnItemClickListener {
        fun onVoicesItemClickListener(position: Int, list: MutableList<Item>) {}
    }

    override fun onClick(v: View?) {
        // No view-specific click handling
        when (v?.id) {
        }
    }

    /**
     * imageView has no initializer, so it must be assigned here before the listener is attached.
     */
    init {
        imageView = itemView.findViewById(R.id.img_view)
        imageView.setOnClickListener(this)
    }
}
