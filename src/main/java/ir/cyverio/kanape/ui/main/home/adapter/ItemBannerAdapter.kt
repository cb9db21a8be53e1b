/*
 * Shows banner items whose image opens a link. Each row is inflated from banner_item_item_list. On
 * bind, UtilsMethod builds an image path from the item id, the size "517x282" and the type "item".
 * A tap passes the item's url to UtilsMethod.handleUriIntent. ViewHolderItemBanner keeps no view
 * references, so the image view is looked up on itemView each time a row is bound.
 */
package ir.cyverio.kanape.ui.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.ui.main.MainActivity
import ir.cyverio.kanape.utils.UtilsMethod

/**
 * ItemBanerType Adapter
 *
 */
class ItemBannerAdapter(
    val list: MutableList<Item>,
    val activity: MainActivity
) : RecyclerView.Adapter<ViewHolderItemBanner>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderItemBanner {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.banner_item_item_list, parent, false)
        return ViewHolderItemBanner(v, list)
    }

    override fun onBindViewHolder(holder: ViewHolderItemBanner, position: Int) {
        // The !! requires a non-null path, so a null return throws NullPointerException while the
        // row is being bound.
        val imagePath = UtilsMethod.getConvertedImagePathBannerType(
            list[position].id.toString(),
            "517x282",
            "item"
        )!!
        UtilsMethod.setGlide(imagePath, holder.itemView.findViewById<AppCompatImageView>(R.id.img_view_item))



        // Setting a listener here replaces any earlier one on this view, so a reused row always
        // carries the listener from its latest bind.
        holder.itemView.findViewById<AppCompatImageView>(R.id.img_view_item).setOnClickListener {


            // Only a non-null, non-empty url is forwarded. A null url or "" makes the tap do
            // nothing.
            if (list[position].url != null && list[position].url != ""){
                list[position].url?.let { it1 -> UtilsMethod.handleUriIntent(it1,activity as AppCompatActivity) }
            }

        }

    }

    override fun getItemCount(): Int {
        return list.size
    }


}
