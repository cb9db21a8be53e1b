/*
 * Shows each Item as a long banner image, loaded by its id from the "banners" assets at size
 * 640x120 without center crop. Tapping a banner whose url is present hands that url and the
 * activity to UtilsMethod.handleUriIntent. Each holder also receives its own mutable copy of the
 * whole list.
 */
package ir.cyverio.kanape.ui.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.ui.main.MainActivity
import ir.cyverio.kanape.utils.UtilsMethod

class BannerLongAdapter(val list: List<Item>,val context :Context, val activity: MainActivity) :
    RecyclerView.Adapter<ViewHolderBannerLong>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBannerLong {
        return ViewHolderBannerLong(
            LayoutInflater.from(parent.context).inflate(R.layout.banner_long_item_list, parent, false),list.toMutableList()
        )
    }

    override fun onBindViewHolder(holder: ViewHolderBannerLong, position: Int) {
        UtilsMethod.setGlideWithoutCenterCrop(UtilsMethod.getImageAssetsWithSize(context,list[position].id.toString(),"banners","640x120"),holder.imageView)
        holder.imageView.setOnClickListener {
            // Null and empty urls return early, so no intent is attempted; the let below then runs
            // only for a non-null, non-empty url.
            if (list[position].url == null || list[position].url == "")
                return@setOnClickListener
            list[position].url?.let {
                UtilsMethod.handleUriIntent(it,activity)
            }
        }

    }

    override fun getItemCount() = list.size
}
