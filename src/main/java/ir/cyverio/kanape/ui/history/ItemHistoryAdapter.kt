/*
 * Shows history items as RecyclerView rows through a ListAdapter that diffs submitted lists with
 * PHOTO_COMPARATOR. onCreateViewHolder inflates a row binding and records the parent's context,
 * and onBindViewHolder hands each item to PhotoViewHolder.bind. bind picks a poster URL and a
 * title label from the item's type string, then fills in the date and price through UtilsMethod
 * helpers.
 */
package ir.cyverio.kanape.ui.history

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.databinding.RowHistoryItemBinding
import ir.cyverio.kanape.models.response.UserItem
import ir.cyverio.kanape.utils.UtilsMethod

class ItemHistoryAdapter : ListAdapter<UserItem, ItemHistoryAdapter.PhotoViewHolder>(
    PHOTO_COMPARATOR
) {

    companion object {
        /**
         * Rows are matched by id alone, so an item whose other fields change keeps its row and is
         * only rebound; equals then decides whether that rebind happens.
         */
        private val PHOTO_COMPARATOR = object : DiffUtil.ItemCallback<UserItem>() {
            override fun areItemsTheSame(oldItem: UserItem, newItem: UserItem) =
                oldItem.id == newItem.id


            override fun areContentsTheSame(oldItem: UserItem, newItem: UserItem) =
                oldItem == newItem

        }
    }

    lateinit var listener: OnItemClickListener
    /**
     * Set in onCreateViewHolder, which runs before the holder it creates is bound, so
     * onBindViewHolder can pass it on.
     */
    lateinit var context: Context

    class PhotoViewHolder(private val binding: RowHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(userItem: UserItem, context: Context) {
            val url: String
            // The type picks both the image path and the label before titleFa; movies and series
            // request coverMobile, while events and channels use the bare id path.
            when (userItem.type) {
                "movies" -> {
                    url = "https://assets.streaming.example/movies/${userItem.id}/coverMobile?size=200x200"
                    binding.txtTitle.text = "فیلم ${userItem.titleFa}"
                }
                "events" -> {
                    url = "https://assets.streaming.example/events/${userItem.id}?size=200x200"
                    binding.txtTitle.text = "رویداد ${userItem.titleFa}"
                }
                "series" -> {
                    url = "https://assets.streaming.example/series/${userItem.id}/coverMobile?size=200x200"
                    binding.txtTitle.text = "سریال ${userItem.titleFa}"
                }
                "channels" -> {
                    url = "https://assets.streaming.example/channels/${userItem.id}?size=200x200"
                    binding.txtTitle.text = "کانال ${userItem.titleFa}"
                }
                else -> {
                    // Any other type, such as "Movies" with a capital letter, gets an empty URL
                    // and no new title text.
                    url = ""
                }
            }
            // Date and price are set for every type; amount is converted to a String because
            // priceFormat is given text here.
            UtilsMethod.setGlide(url, binding.imgPoster)
            binding.txtBuyDate.text = UtilsMethod.removeTime(userItem.createdDate)
            binding.txtPrice.text = UtilsMethod.priceFormat(userItem.amount.toString())

            // Rows have no click action
            binding.root.setOnClickListener {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding =
            RowHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        context = parent.context
        return PhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {

        val currentItem = getItem(position)
        if (currentItem != null) {
            holder.bind(currentItem, context)
        }
    }


    interface OnItemClickListener {
        fun onBookmarkItemClick(id: Int, isSeries: Boolean)
    }


    fun setOnItemClickListener(mListener: OnItemClickListener) {
    }

}
