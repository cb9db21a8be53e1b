/*
 * Holds one subtitle row whose radio button reports each click, with the row's adapter position
 * and the holder's whole list, to a callback supplied by its owner.
 */
package ir.cyverio.kanape.ui.exoplayer.adapters

import android.view.View
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.Subtitle

class ViewHolderSubtitles(
    itemView: View,
    var onItemClickListener: OnItemClickListener,
    var list: List<Subtitle>
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    var radioButton: RadioButton

    init {
        // Subtitle rows look up the same radio button id as quality and voice rows.
        radioButton = itemView.findViewById(R.id.rb_voices)
        radioButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rb_voices -> {
                // The listener gets the position and the list, so it does the indexing itself and
                // must allow for -1 (RecyclerView.NO_POSITION).
                onItemClickListener.onSubtitlesItemClickListener(adapterPosition, list)
            }
        }
    }

    interface OnItemClickListener {
        fun onSubtitlesItemClickListener(position: Int, list: List<Subtitle>)
    }

}
