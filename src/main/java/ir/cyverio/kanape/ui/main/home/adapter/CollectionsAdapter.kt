/*
 * Shows each Item as a collection card. The isSeries_2 flag chooses the "series" or "movies"
 * 216x332 asset and whether the second card is visible, and a tap anywhere on the row opens the
 * matching details popup. Images load without center crop.
 */
package ir.cyverio.kanape.ui.main.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.utils.UtilsMethod
import kotlinx.android.synthetic.main.collections_item_list.view.*

class CollectionsAdapter (val list: List<Item>,val activity: AppCompatActivity) :
    RecyclerView.Adapter<ViewHolderCollections>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderCollections {
        return ViewHolderCollections(
            LayoutInflater.from(parent.context).inflate(R.layout.collections_item_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolderCollections, position: Int) {
        var catType = ""
        if (list[position].isSeries_2){
            catType = "series"
            holder.itemView.cardView2.visibility = View.VISIBLE
        }else{
            catType = "movies"
            holder.itemView.cardView2.visibility = View.GONE
        }
        // Both image views get the same asset url, and the second view is loaded first. It still
        // receives its image even when its card is hidden for movies.
        UtilsMethod.setGlideWithoutCenterCrop(UtilsMethod.getImageAssetsWithSize(activity,list[position].id.toString(),catType,"216x332"),holder.itemView.img_view_category_normal2)
        UtilsMethod.setGlideWithoutCenterCrop(UtilsMethod.getImageAssetsWithSize(activity,list[position].id.toString(),catType,"216x332"),holder.itemView.img_view_category_normal)
        // The listener covers the whole itemView and reads the catType captured at bind time, so
        // "movies" opens the movie popup and anything else opens the series popup.
        holder.itemView.setOnClickListener {
            if (catType == "movies"){
                UtilsMethod.openMovieDetailsPopup(list[position].id,activity)
            }else{
                UtilsMethod.openSeriesDetailsPopup(list[position].id,activity)
            }
        }

    }
    override fun getItemCount() = list.size
}
