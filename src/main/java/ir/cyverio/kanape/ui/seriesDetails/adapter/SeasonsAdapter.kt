/*
 * Displays Season items as buttons through view binding, styling each one as selected or
 * unselected from its selected flag and labelling it from title_fa. The adapter never changes
 * selected itself: a tap only reports the row's adapter position to OnItemClickListener, so the
 * highlight moves only when new items are submitted. listener must be set before the first bind,
 * since onBindViewHolder passes it to bind.
 */
package ir.cyverio.kanape.ui.seriesDetails.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ir.cyverio.kanape.R
import ir.cyverio.kanape.databinding.SeasonsListItemBinding
import ir.cyverio.kanape.models.response.Season

import kotlin.math.max

class SeasonsAdapter() :
    ListAdapter<Season, SeasonsAdapter.SeasonsViewHolder>(SEASONS_COMPARATOR) {

    lateinit var listener: OnItemClickListener
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonsViewHolder {
        val binding = SeasonsListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The Context used for colours is captured at creation, and RecyclerView creates a holder
        // before binding it, so bind sees it initialised.
        context = parent.context
        return SeasonsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SeasonsViewHolder, position: Int) {
        val currentItem = getItem(position)
        if (currentItem != null) {
            holder.bind(currentItem, listener, position, context)
        }
    }

    class SeasonsViewHolder(private val binding: SeasonsListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Season, listener: OnItemClickListener, position: Int, context: Context) {
            binding.apply {
                if (item.selected) {
                    btnSeasonsNumber.setBackgroundResource(R.drawable.item_selector_button_selected)
                    btnSeasonsNumber.setTextColor(context.resources.getColor(R.color.white))
                } else {
                    btnSeasonsNumber.setBackgroundResource(R.drawable.item_selector_button_unselect)
                    btnSeasonsNumber.setTextColor(context.resources.getColor(R.color.blue_default))
                }
                // Longer titles are labelled with their last two characters
                if ((item.title_fa?.length ?: 0) >= 2) {
                    btnSeasonsNumber.text =
                        "فصل " + item.title_fa!!.substring(max(item.title_fa!!.length - 2, 0))
                } else {
                    btnSeasonsNumber.text = item.title_fa
                }

                root.setOnClickListener {
                    // bindingAdapterPosition is read at tap time, so it reflects moves since
                    // binding and may be RecyclerView.NO_POSITION while the row is being removed.
                    listener.onItemClick(bindingAdapterPosition)
                }
            }
        }
    }

    companion object {
        private val SEASONS_COMPARATOR = object : DiffUtil.ItemCallback<Season>() {
            override fun areItemsTheSame(oldItem: Season, newItem: Season) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Season, newItem: Season): Boolean =
                oldItem == newItem
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(mListener: OnItemClickListener) {
        listener = mListener
    }
}
