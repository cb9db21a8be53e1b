/*
 * Shows the available video qualities as radio buttons whose checked state follows each item's
 * selected flag. Holders get the listener and the list to handle clicks.
 */
package ir.cyverio.kanape.ui.exoplayer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.Quality

class QualitiesAdapter(
    val list: List<Quality>,
    var onItemClickListener: ViewHolderQualities.OnItemClickListener
) :
    RecyclerView.Adapter<ViewHolderQualities>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderQualities {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.setting_player_list_items, parent, false)
        return ViewHolderQualities(view, onItemClickListener, list)
    }

    override fun onBindViewHolder(holder: ViewHolderQualities, position: Int) {

        // If only one quality exists, its radio button is disabled so it cannot be changed.
        if(list.size == 1) {
            holder.radioButton.isEnabled = false
        }

        holder.radioButton.text = list[position].quality
        holder.radioButton.isChecked = list[position].selected
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
