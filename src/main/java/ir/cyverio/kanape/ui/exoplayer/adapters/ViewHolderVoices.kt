/*
 * Holds one voice row whose radio button reports each click, with the row's adapter position and
 * the holder's whole list, to a callback supplied by its owner.
 */
package ir.cyverio.kanape.ui.exoplayer.adapters

import android.view.View
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.Voices

class ViewHolderVoices(
    itemView: View,
    var onItemClickListener: OnItemClickListener,
    var list: List<Voices>
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    var radioButton: RadioButton

    init {
        radioButton = itemView.findViewById(R.id.rb_voices)
        radioButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rb_voices -> {
                // The position is -1 (RecyclerView.NO_POSITION) if the row is detached from the
                // adapter's data.
                onItemClickListener.onVoicesItemClickListener(adapterPosition, list)
            }
        }
    }

    interface OnItemClickListener {
        /**
         * Unlike the quality and subtitle callbacks, this one has an empty default body, so an
         * implementer that doesn't override it ignores voice clicks.
         */
        fun onVoicesItemClickListener(position: Int, list: List<Voices>) {}
    }

}
