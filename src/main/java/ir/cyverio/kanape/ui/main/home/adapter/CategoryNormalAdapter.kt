/*
 * Lists Items as poster cards. The isSeries_2 flag chooses the "series" or "movies" asset folder,
 * shows or hides the second card, and decides whether a poster tap opens the series or the movie
 * details popup. Both images load the same 216x332 asset for the item's id.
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
import kotlinx.android.synthetic.main.category_normal_item_list.view.*

class CategoryNormalAdapter(val list: List<Item>,val activity: AppCompatActivity) :
    RecyclerView.Adapter<ViewHolderCategoryNormal>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderCategoryNormal {
        return ViewHolderCategoryNormal(
            LayoutInflater.from(parent.context).inflate(R.layout.category_normal_item_list, parent, false),list.toMutableList()
        )
    }

    override fun onBindViewHolder(holder: ViewHolderCategoryNormal, position: Int) {
        holder.itemView.txt_view_title.text = list[position].titleFa
        // catType is reset on every bind and captured by the click listener below, so the popup
        // always matches this position's branch; for example, isSeries_2 true gives "series" and
        // the series popup.
        var catType = ""
        if (list[position].isSeries_2){
            holder.itemView.cardView2.visibility=View.VISIBLE
            catType = "series"
        }else{
            holder.itemView.cardView2.visibility=View.GONE
            catType = "movies"
        }
        val url =  UtilsMethod.getImageAssetsWithSize(activity,list[position].id.toString(),catType,"216x332")
        UtilsMethod.setGlide(url,holder.itemView.img_view_category_normal)
        val url2 =  UtilsMethod.getImageAssetsWithSize(activity,list[position].id.toString(),catType,"216x332")
        UtilsMethod.setGlide(url2,holder.itemView.img_view_category_normal2)
        // Only the first image view gets a click listener, so taps on the second card image are
        // not handled in this adapter.
        holder.itemView.img_view_category_normal.setOnClickListener {
            if (catType == "movies"){
                UtilsMethod.openMovieDetailsPopup(list[position].id,activity)
            }else{
                UtilsMethod.openSeriesDetailsPopup(list[position].id,activity)
            }
        }
    }

    override fun getItemCount() = list.size
}
