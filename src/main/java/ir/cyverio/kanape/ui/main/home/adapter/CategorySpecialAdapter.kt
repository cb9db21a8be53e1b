/*
 * Binds each Item to a tall 420x840 poster card with its Persian title, IMDb rank and publish
 * date. A tap on the whole row opens the series or movie details popup, using the asset type
 * chosen during binding.
 */
package ir.cyverio.kanape.ui.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.models.response.Voice
import ir.cyverio.kanape.utils.UtilsMethod
import kotlinx.android.synthetic.main.category_special_item_list.view.*

class CategorySpecialAdapter(val list: List<Item>,private val activity: AppCompatActivity) :
    RecyclerView.Adapter<ViewHolderCategorySpecial>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderCategorySpecial {
        return ViewHolderCategorySpecial(
            LayoutInflater.from(parent.context).inflate(R.layout.category_special_item_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolderCategorySpecial, position: Int) {
        val data = list[position]
        var catType = ""
        // isSeries is compared with true, so both false and null are treated as a movie.
        if (data.isSeries == true)
            catType = "series"
        else
            catType = "movies"

        val url =  UtilsMethod.getImageAssetsWithSize(activity,data.id.toString(),catType,"420x840")
        UtilsMethod.setGlide(url,holder.itemView.img_view_category_special)
        holder.itemView.txt_title.text = data.titleFa
        // The rank follows an "Imdb " prefix, so a rank of 7.5 shows as "Imdb 7.5".
        holder.itemView.txt_view_imdb.text = "Imdb ${data.imdbRank}"
        holder.itemView.txt_view_year.text = data.publishDate.toString()

        holder.itemView.setOnClickListener {
            if (catType == "movies"){
                UtilsMethod.openMovieDetailsPopup(data.id,activity)
            }else{
                UtilsMethod.openSeriesDetailsPopup(data.id,activity)
            }
        }

    }

    // Returns true at the first entry equal to 1 and false otherwise; for example, [3, 1] gives
    // true and an empty list gives false.
    private fun hasSubtitleListPersian(subtitles: List<Int>): Boolean {
        var finded = false
        for (i in subtitles){
            if (i == 1)
                return true
        }

        return finded
    }

    // Returns true as soon as any voice has lang exactly "IR" (case-sensitive); an empty list
    // gives false.
    private fun hasVoiceListIR(voices: List<Voice>): Boolean {
        var finded = false
        for (i in voices){
            if (i.lang == "IR")
                return true
        }

        return finded
    }

    // Uses the same early-return scan over plain strings, matching "IR" exactly.
    private fun hasCountryListIR(list: List<String>): Boolean {
        var finded = false
        for (i in list){
            if (i == "IR")
                return true
        }

        return finded
    }


    override fun getItemCount() = list.size
}
