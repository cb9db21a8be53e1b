/*
 * Shows game items in a RecyclerView, each row with titleFa and a poster image loaded through
 * UtilsMethod. DiffUtil compares a newly submitted list on id first and on equality second, so
 * only rows it sees as changed are rebound. A tap on a row sends that item's id to the listener.
 * The listener must be set through setOnItemClickListener before any row is clicked.
 */
package ir.cyverio.kanape.ui.main.game.categoryGame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.utils.UtilsMethod

class CategoryGameItemAdapter() : ListAdapter<Item, CategoryGameItemAdapter.PhotoViewHolder>(
    PHOTO_COMPARATOR
) {

    lateinit var listener: OnItemClickListener
    lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.game_item_list, parent, false)
        this.context = parent.context
        val viewHolder = PhotoViewHolder(view)
        return viewHolder
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val currentItem = getItem(position)

        holder.itemView.apply {

            findViewById<AppCompatTextView>(R.id.txt_view_title).text = currentItem.titleFa

            // Inside apply, context resolves to the item view's own context, because the View is
            // the innermost receiver, not the adapter's field.
            val urlToImage = UtilsMethod.getConvertedGameImagePosterPath(
                context,
                currentItem.id.toString(),
                "games"
            )

            UtilsMethod.setGlide(urlToImage, findViewById<AppCompatImageView>(R.id.img_view_game))


            // The lambda captures currentItem at bind time, so a recycled row reports the id of
            // the item it was last bound to.
            setOnClickListener {
                listener.onBookmarkItemClick(currentItem.id)
            }
        }
    }

    class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnItemClickListener {
        fun onBookmarkItemClick(id: Int)
    }

    fun setOnItemClickListener(mListener: OnItemClickListener) {
        listener = mListener
    }

    companion object {
        private val PHOTO_COMPARATOR = object : DiffUtil.ItemCallback<Item>() {
            // Example: an item that keeps id 7 but gets a new title counts as the same item. If
            // equals sees the change, that row is updated in place rather than removed and
            // reinserted.
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Item, newItem: Item) =
                oldItem == newItem
        }
    }

}
