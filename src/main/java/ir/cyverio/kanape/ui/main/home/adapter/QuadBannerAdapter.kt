/*
 * Shows square banners. Each row is inflated from banner_quad_item_list into ViewHolderQuadBanner,
 * which finds the image view once. On bind, the image gets a "400x400" path of type "quad" built
 * from the item id. A tap on it passes a non-empty url to UtilsMethod.handleUriIntent.
 */
package ir.cyverio.kanape.ui.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.ui.main.MainActivity
import ir.cyverio.kanape.utils.UtilsMethod

class QuadBannerAdapter(
    val list: MutableList<Item>,
    val activity: MainActivity
) : RecyclerView.Adapter<ViewHolderQuadBanner>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderQuadBanner {
        val v =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.banner_quad_item_list, parent, false)
        return ViewHolderQuadBanner(v, list)
    }

    override fun onBindViewHolder(holder: ViewHolderQuadBanner, position: Int) {
        // The !! makes a null path throw during binding.
        val image = UtilsMethod.getConvertedImagePathBannerType(
            list[position].id.toString(),
            "400x400",
            "quad"
        )!!
        UtilsMethod.setGlide(image, holder.imageView)

        // This replaces the listener the holder registered on the image in its init.
        holder.imageView.setOnClickListener {
            // Null or empty urls are ignored. For example, url "" leaves the tap with no effect.
            if (list[position].url != null && list[position].url != ""){
                list[position].url?.let { it1 -> UtilsMethod.handleUriIntent(it1,activity as AppCompatActivity) }
            }
        }

    }

    override fun getItemCount(): Int {
        return list.size

    }

}
