/*
 * Shows a list of Item rows, such as similar titles, in a RecyclerView through ListAdapter with
 * DiffUtil. Two separate settings drive it. The constructor's itemType picks the layout to
 * inflate, and the mutable type field picks which poster path and image views are filled when a
 * row is bound. Clicks on a row go to the listener, which must be set with setOnItemClickListener
 * before any row is tapped.
 */
package ir.cyverio.kanape.ui.movieDetails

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

class RecommendAdapter(context: Context, itemType: String) :
    ListAdapter<Item, RecommendAdapter.SimilarViewHolder>(PHOTO_COMPARATOR) {
    interface OnItemClickListener {
        fun onItemClick(note: Item)
    }

    companion object {
        /**
         * Rows are matched by id and redrawn only when equals reports a change, so a list with
         * equal items at the same ids causes no rebind.
         */
        private val PHOTO_COMPARATOR = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Item, newItem: Item) =
                oldItem == newItem
        }
    }

    var context = context
    /**
     * Accessing it unset throws UninitializedPropertyAccessException, so a click before
     * setOnItemClickListener is called fails.
     */
    lateinit var listener: OnItemClickListener
    var itemType = itemType
    /**
     * Empty means no choice yet. After the first bind it stays fixed, so if the first item has
     * isSeries_2 true, every later row also takes the series branch.
     */
    var type: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarViewHolder {
        // Only the exact string "games" selects the game layout. Any other value, including an
        // empty string, gets the normal category layout.
        val layout = if (itemType == "games") {
            LayoutInflater.from(parent.context).inflate(R.layout.game_item_list, parent, false)
        } else {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.category_normal_item_list, parent, false)
        }
        return SimilarViewHolder(layout)
    }

    override fun onBindViewHolder(holder: SimilarViewHolder, position: Int) {
        val currentItem = getItem(position)

        // Without an explicit type, the first bound item decides between series and movies
        if (type.isEmpty()) type = if (currentItem!!.isSeries_2) "series" else "movies"
        holder.itemView.apply {
            findViewById<AppCompatTextView>(R.id.txt_view_title).text = currentItem!!.titleFa

            // This branch runs only when a caller has set type to "games" before binding, because
            // the automatic choice yields only "series" or "movies".
            if (type == "games") {
                val url = UtilsMethod.getConvertedGameImagePosterPath(
                    context,
                    currentItem.id.toString(),
                    type
                )
                findViewById<AppCompatImageView>(R.id.img_view_game).let { UtilsMethod.setGlide(url, it) }

            } else if (type == "series") {
                val url = UtilsMethod.getConvertedImagePosterPath(
                    context,
                    currentItem.id.toString(),
                    type
                )
                findViewById<AppCompatImageView>(R.id.img_view_category_normal).let { UtilsMethod.setGlide(url, it) }
                val url2 = UtilsMethod.getConvertedImagePosterPath(
                    context,
                    currentItem.id.toString(),
                    type
                )
                findViewById<AppCompatImageView>(R.id.img_view_category_normal2).let { UtilsMethod.setGlide(url2, it) }
                findViewById<CardView>(R.id.cardView2).visibility = View.VISIBLE
            } else {

                // Movies, or any other type value, fill only the single main image view.
                val url = UtilsMethod.getConvertedImagePosterPath(
                    context,
                    currentItem.id.toString(),
                    type
                )
                findViewById<AppCompatImageView>(R.id.img_view_category_normal).let { UtilsMethod.setGlide(url, it) }

            }

            // The listener closes over the item bound here, so a recycled view reports whichever
            // item it was last bound to.
            setOnClickListener {
                listener.onItemClick(currentItem)
            }
        }
    }

    class SimilarViewHolder(view: View) :
        RecyclerView.ViewHolder(view)

    fun setOnItemClickListener(mlistener: OnItemClickListener) {
        listener = mlistener
    }
}
