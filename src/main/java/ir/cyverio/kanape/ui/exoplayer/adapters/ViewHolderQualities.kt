/*
 * Holds one quality row whose radio button reports each click, with the row's adapter position and
 * the holder's whole list, to a callback supplied by its owner.
 */
package ir.cyverio.kanape.ui.exoplayer.adapters

import android.view.View
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.Quality

class ViewHolderQualities(
    itemView: View,
    var onItemClickListener: OnItemClickListener,
    var list: List<Quality>
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    var radioButton: RadioButton

    init {
        // The row layout must hold a RadioButton with this id, and only it gets the click
        // listener.
        radioButton = itemView.findViewById(R.id.rb_voices)
        radioButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rb_voices -> {
                // During a pending layout change adapterPosition can be RecyclerView.NO_POSITION
                // (-1), and that -1 is passed on unchanged.
                onItemClickListener.onQualityItemClickListener(adapterPosition, list)
            }
        }
    }

    interface OnItemClickListener {
        fun onQualityItemClickListener(position: Int, list: List<Quality>)
    }

}
