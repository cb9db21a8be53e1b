/*
 * Shows numbered season tabs. One tab is highlighted with a filled red background and the others
 * get a white outline. selectedPosition holds the highlighted index: it becomes 0 the first time
 * position 0 is bound and moves when a tab is clicked. A click repaints every holder in holderList
 * through changeBackgrounds and then passes the position and the list to the listener.
 */
package ir.cyverio.kanape.ui.exoplayer.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.Season

class SeasonAdapter(
    var list: List<Season>,
    var context: Context,
    var onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<ViewHolderSeason>() {

    /**
     * Every holder bound so far, added once each. changeBackgrounds matches each holder's adapter
     * position against the season position.
     */
    var holderList: MutableList<ViewHolderSeason> = mutableListOf()

    /**
     * -1 matches no position, so no tab is highlighted until a position is set.
     */
    private var selectedPosition = -1

    // Highlights the first season only on its first bind
    var firstTime = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderSeason {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.series_player_list_items, parent, false)

        return ViewHolderSeason(view)

    }

    override fun onBindViewHolder(holder: ViewHolderSeason, position: Int) {

        // The tab number is position + 1, so the first season shows 1.
        holder.itemView.findViewById<AppCompatTextView>(R.id.txt_season).text = " فصل${position + 1}"

        if (position == 0 && firstTime) {
            firstTime = false
            selectedPosition = 0

        }

        holder.itemView.background = context.resources.getDrawable(
            if (position == selectedPosition) R.drawable.bg_solid_rectangle_red_rounded_corner
            else R.drawable.bg_stroke_rectangle_white_rounded_corner
        )

        // The lambda keeps the position from bind time, and each bind replaces the previous
        // listener on the reused view.
        holder.itemView.setOnClickListener {
            changeBackgrounds(position)
            onItemClickListener.onSeasonItemClickListener(position, list)
        }

        // The contains check stops a reused holder from being added to the list a second time.
        if (holderList.contains(holder).not()) {
            holderList.add(holder)
        }
    }

    /**
     * Repaints the holders directly without notifying the adapter. For example, clicking position
     * 2 fills the holder whose adapterPosition is 2 and outlines every other holder, including any
     * holder that currently has no position.
     */
    private fun changeBackgrounds(position: Int) {
        selectedPosition = position
        for (i in holderList.indices) {
            if (position == holderList[i].adapterPosition) {
                holderList[i].itemView.background =
                    context.resources.getDrawable(R.drawable.bg_solid_rectangle_red_rounded_corner)
            } else {
                holderList[i].itemView.background =
                    context.resources.getDrawable(R.drawable.bg_stroke_rectangle_white_rounded_corner)
            }

        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Each id equals the position, so season 0 has id 0.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    interface OnItemClickListener {
        /**
         * The default empty body lets an implementer leave this method out.
         */
        fun onSeasonItemClickListener(position: Int, list: List<Season>) {}
    }

}
