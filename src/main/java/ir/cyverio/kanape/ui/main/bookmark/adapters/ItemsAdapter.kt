/*
 * Shows bookmark rows with a title, a poster and type-dependent decorations. Callers feed it
 * through ListAdapter.submitList, and PHOTO_COMPARATOR diffs the old and new lists, so only
 * changed rows rebind. isBookmarkMode decides whether the bookmark icon appears, and the series
 * flag decides whether the second card appears and which poster path is used. The click listener
 * must be set through setOnItemClickListener before any row is tapped.
 */
package ir.cyverio.kanape.ui.main.bookmark.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.utils.UtilsMethod

class ItemsAdapter(var context: Context, var isBookmarkMode: Boolean) :
    ListAdapter<Item, ItemsAdapter.PhotoViewHolder>(PHOTO_COMPARATOR) {

    /**
     * Declared lateinit with no default. If a row is clicked before setOnItemClickListener runs,
     * reading this throws UninitializedPropertyAccessException.
     */
    lateinit var listener: OnItemClickListener

    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnItemClickListener {
        fun onBookmarkItemClick(id: Int, isSeries: Boolean)
    }

    fun setOnItemClickListener(mListener: OnItemClickListener) {
        listener = mListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return PhotoViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_bookmark, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val currentItem = getItem(position)

        holder.itemView.findViewById<AppCompatTextView>(R.id.txt_view_title).text =
            currentItem.titleFa

        // Both branches set visibility explicitly. A recycled holder keeps the previous row's
        // state, and setting only one case would leave the icon stale.
        if (isBookmarkMode) {
            holder.itemView.findViewById<AppCompatImageView>(R.id.ic_bookmark).visibility =
                View.VISIBLE

        } else {
            holder.itemView.findViewById<AppCompatImageView>(R.id.ic_bookmark).visibility =
                View.GONE
        }
        // Starts as "movies" and switches to "series" for series items. It is passed to
        // getConvertedImagePosterPath together with the item id.
        var categoryType = "movies"
        if (currentItem.isSeries_2) {
            holder.itemView.findViewById<CardView>(R.id.cardView2).visibility =
                View.VISIBLE
            categoryType = "series"
        } else {
            holder.itemView.findViewById<CardView>(R.id.cardView2).visibility =
                View.GONE
        }


        UtilsMethod.setGlide(
            UtilsMethod.getConvertedImagePosterPath(
                context,
                currentItem.id.toString(),
                categoryType
            ), holder.itemView.findViewById<AppCompatImageView>(R.id.imgViewItem)
        )

        // Loads the same poster path as above, this time into imgViewItem2.
        UtilsMethod.setGlide(
            UtilsMethod.getConvertedImagePosterPath(
                context,
                currentItem.id.toString(),
                categoryType
            ), holder.itemView.findViewById<AppCompatImageView>(R.id.imgViewItem2)
        )

        holder.itemView.setOnClickListener {
            listener.onBookmarkItemClick(currentItem.id, currentItem.isSeries_2)
        }

    }


    companion object {
        private val PHOTO_COMPARATOR = object : DiffUtil.ItemCallback<Item>() {
            // Rows count as the same entry when their ids match. That lets DiffUtil detect a move
            // or an in-place change instead of a remove plus an insert.
            override fun areItemsTheSame(oldItem: Item, newItem: Item) =
                oldItem.id == newItem.id

            // Uses Item's equals. A same-id item that compares unequal is rebound through
            // onBindViewHolder.
            override fun areContentsTheSame(oldItem: Item, newItem: Item) =
                oldItem == newItem
        }
    }


}
