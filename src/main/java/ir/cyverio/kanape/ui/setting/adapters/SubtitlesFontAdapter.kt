/*
 * Lists subtitle font-size options as radio buttons, each checked from the item's selected flag.
 * context is captured when a holder is created. listener must be set through
 * setOnItemClickListener before any row is bound, otherwise binding throws. A tap passes the row
 * position and its binding to the listener, which owns any change to the selection.
 */
package ir.cyverio.kanape.ui.setting.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.databinding.RadioButtonListItemsBinding
import ir.cyverio.kanape.models.response.utility.SizeResponse

class SubtitlesFontAdapter(
) : ListAdapter<SizeResponse, SubtitlesFontAdapter.SubtitlesFontViewHolder>(COMMENT_COMPARATOR) {
    /**
     * Assigned in onCreateViewHolder and passed on to each bind call.
     */
    lateinit var context: Context
    lateinit var listener: OnItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubtitlesFontViewHolder {
        val binding =
            RadioButtonListItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        context = parent.context

        return SubtitlesFontViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubtitlesFontViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.setIsRecyclable(false)

        // Reading listener here throws UninitializedPropertyAccessException if
        // setOnItemClickListener was never called.
        currentItem?.let { holder.bind(it, listener, position, context) }
    }

    fun setOnItemClickListener(mListener: OnItemClickListener) {
        listener = mListener
    }

    interface OnItemClickListener {
        fun onRadioBtnFontClickListener(
            position: Int,
            binding: RadioButtonListItemsBinding
        )
    }

    /**
     * The binding is kept so that bind can reach the radio button without looking it up.
     */
    class SubtitlesFontViewHolder(private val binding: RadioButtonListItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: SizeResponse,
            listener: OnItemClickListener,
            position: Int,
            context: Context
        ) {
            // bindingAdapterPosition is read when the click happens, not captured at bind time, so
            // it follows the row's current index.
            binding.rb.setOnClickListener {
                listener.onRadioBtnFontClickListener(
                    bindingAdapterPosition,
                    binding
                )
            }
            binding.rb.text = item.name
            // The checked state is set again from the data on every bind, so submitting a list
            // with new selected flags is what moves the check.
            binding.rb.isChecked = item.selected
        }
    }

    companion object {
        /**
         * Whole-object equality serves as identity, so any change in an item makes DiffUtil remove
         * the old row and insert a new one, not rebind it.
         */
        private val COMMENT_COMPARATOR = object : DiffUtil.ItemCallback<SizeResponse>() {
            override fun areItemsTheSame(
                oldItem: SizeResponse,
                newItem: SizeResponse
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: SizeResponse,
                newItem: SizeResponse
            ) = oldItem == newItem
        }
    }
}
