/*
 * Shows subtitle color styles. Each row has an inner card in the text color, an outer card in the
 * background color, and a check mark when selected. context is captured in onCreateViewHolder, and
 * listener must be set through setOnItemClickListener before rows are bound. A tap reports the
 * position and the row view to the listener.
 */
package ir.cyverio.kanape.ui.setting.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.utility.StyleResponse
import kotlinx.android.synthetic.main.item_subtitle_color.view.*

class SubtitlesStyleAdapter () :
    ListAdapter<StyleResponse, SubtitlesStyleAdapter.SubtitlesStyleViewHolder>(COMMENT_COMPARATOR) {
    // Assigned when a holder is created and read through the row's resources.
    lateinit var context: Context
    lateinit var listener: OnItemClickListener

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubtitlesStyleViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_subtitle_color, parent, false)
        context = parent.context
        return SubtitlesStyleViewHolder(view)
    }

    override fun onBindViewHolder(holder: SubtitlesStyleViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.setIsRecyclable(false)
        holder.itemView.apply {
            // GONE rather than INVISIBLE, so the hidden check mark takes no layout space.
            if (currentItem.selected) imgSelected.visibility =
                View.VISIBLE else imgSelected.visibility =
                View.GONE

            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" (for example
            // "#FFFFFF" is white) and throws IllegalArgumentException on a string it cannot parse.
            cardLayoutInSide.setCardBackgroundColor(Color.parseColor(currentItem.textColor))
            cardLayoutOutSide.setCardBackgroundColor(Color.parseColor(currentItem.backGroundTextColor))
            // The click passes the position given to this bind call, along with the row view, so
            // the listener can change the row directly.
            setOnClickListener {
                listener.onRadioBtnStyleClickListener(
                    position,
                    holder.itemView
                )
            }

        }
    }

    // This must be called before the list is shown, because binding a row reads the lateinit
    // listener.
    fun setOnItemClickListener(mListener: OnItemClickListener) {
        listener = mListener
    }

    interface OnItemClickListener {
        fun onRadioBtnStyleClickListener(
            position: Int,
            binding: View
        )
    }

    // The holder has no fields; the views are reached through the synthetic accessors on itemView.
    class SubtitlesStyleViewHolder(binding: View) : RecyclerView.ViewHolder(binding)

    companion object {
        private val COMMENT_COMPARATOR = object : DiffUtil.ItemCallback<StyleResponse>() {
            override fun areItemsTheSame(
                oldItem: StyleResponse,
                newItem: StyleResponse
            ): Boolean {
                // Equality serves as identity, so any field change replaces the row: DiffUtil
                // removes it and inserts a new one.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: StyleResponse,
                newItem: StyleResponse
            ) = oldItem == newItem
        }
    }
}
