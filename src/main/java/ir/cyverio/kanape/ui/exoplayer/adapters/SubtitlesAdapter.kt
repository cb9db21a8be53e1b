/*
 * Shows subtitle languages as radio buttons. Each language code is turned into a country name, the
 * "OFF" entry is shown as "OFF", and the checked state follows the item's selected flag. Holders
 * get the listener and the list to handle clicks.
 */
package ir.cyverio.kanape.ui.exoplayer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.Subtitle
import ir.cyverio.kanape.utils.UtilsMethod

class SubtitlesAdapter(
    val list: List<Subtitle>,
    var onItemClickListener: ViewHolderSubtitles.OnItemClickListener
) :
    RecyclerView.Adapter<ViewHolderSubtitles>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderSubtitles {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.setting_player_list_items, parent, false)
        return ViewHolderSubtitles(view, onItemClickListener, list)
    }

    override fun onBindViewHolder(holder: ViewHolderSubtitles, position: Int) {

        // If only one subtitle option exists, it is disabled so it cannot be toggled.
        if(list.size == 1) {
            holder.radioButton.isEnabled = false
        }

        // lang must be non-null for every item, including the "OFF" entry.
        holder.radioButton.text = UtilsMethod.convertLanguageToCountryName(list[position].lang!!)
        // For "OFF" the converted name is replaced with the literal text.
        if (list[position].lang == "OFF") {
            holder.radioButton.text = "OFF"
        }

        holder.radioButton.isChecked = list[position].selected
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Each id equals the position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
