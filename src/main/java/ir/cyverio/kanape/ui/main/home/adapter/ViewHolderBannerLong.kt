/*
 * Holds the single image view img_view_banner_long for a long banner row, plus a list reference.
 * The view is found once in init, and the holder registers itself as its click listener, whose
 * onClick matches no id.
 */
package ir.cyverio.kanape.ui.main.home.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.Item

class ViewHolderBannerLong(itemView: View, var list: MutableList<Item>) :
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
     * The non-null imageView must be assigned here, or construction fails.
     */
    init {
        imageView = itemView.findViewById(R.id.img_view_banner_long)
        imageView.setOnClickListener(this)
    }
}
