/*
 * Lists SecondData entries as tappable category titles and marks the selected ones. Each row shows
 * category.nameFa in the selected colour with a visible underline when selected is true, and in
 * the unselected colour with the underline gone otherwise. A tap passes the entry and its bound
 * position to the listener. DiffUtil treats two entries as the same row when their category ids
 * match and redraws a row when equals reports a change. setOnItemClickListener must be called
 * before any row is bound.
 */
package ir.cyverio.kanape.ui.main.game.categoryItems

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.databinding.ItemCategoryTitleBinding
import ir.cyverio.kanape.models.response.SecondData

class CategoryTitleAdapter : ListAdapter<SecondData, CategoryTitleAdapter.TitleViewHolder>(
    PHOTO_COMPARATOR
) {
    /**
     * Lateinit, so binding a row before setOnItemClickListener throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: OnItemClickListener
    /**
     * Taken from the parent of the most recently created holder and used only to resolve the two
     * text colours.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        val binding =
            ItemCategoryTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        context = parent.context
        return TitleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        val currentItem = getItem(position)
        if (currentItem != null) {
            holder.bind(currentItem, listener, position, context)
        }
    }

    class TitleViewHolder(private val binding: ItemCategoryTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            secondData: SecondData,
            listener: OnItemClickListener,
            position: Int,
            context: Context
        ) {
            binding.apply {
                // category and selected are asserted with !!, so an entry whose category or
                // selected flag is null throws NullPointerException when it is bound.
                textViewUserName.text = secondData.category!!.nameFa
                if (secondData.selected!!) {
                    textViewUserName.setTextColor(
                        context.resources.getColor(
                            R.color.item_selector_button_textcolor_select
                        )
                    )
                    underline.visibility = View.VISIBLE
                } else {
                    textViewUserName.setTextColor(
                        context.resources.getColor(
                            R.color.item_selector_button_textcolor_unselect
                        )
                    )
                    underline.visibility = View.GONE
                }
                // position is captured when the row is bound, so the listener gets the index as it
                // was at that moment, not one looked up at click time.
                textViewUserName.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        listener.onTitleClick(secondData, position)
                    }
                })
            }
        }
    }

    fun setOnItemClickListener(mlistener: OnItemClickListener) {
        listener = mlistener
    }

    interface OnItemClickListener {
        fun onTitleClick(note: SecondData, position: Int)
    }

    companion object {
        private val PHOTO_COMPARATOR = object : DiffUtil.ItemCallback<SecondData>() {
            // Row identity rests only on category.id, so two entries with the same id count as one
            // row even if their other fields differ.
            override fun areItemsTheSame(oldItem: SecondData, newItem: SecondData) =
                oldItem.category!!.id == newItem.category!!.id

            // Relies on SecondData's equals, so changing selected only redraws the row if equals
            // takes that field into account.
            override fun areContentsTheSame(oldItem: SecondData, newItem: SecondData) =
                oldItem == newItem
        }
    }

}
