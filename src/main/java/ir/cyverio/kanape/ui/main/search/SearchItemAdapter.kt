/*
 * Shows search results in a RecyclerView, choosing a layout and binding logic from each Item's
 * type string. ListAdapter diffs submitted lists with PHOTO_COMPARATOR. getItemViewType maps the
 * type to a Constants.ViewType value, and onCreateViewHolder uses that value to inflate one of
 * three layouts. onBindViewHolder switches on the same string to fill titles and load images
 * through UtilsMethod. Each bound row of a known type forwards its id and type to the listener,
 * which setOnItemClickListener must supply before the first click.
 */
package ir.cyverio.kanape.ui.main.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.Constants
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.utils.UtilsMethod

@Suppress("DEPRECATION", "NAME_SHADOWING")
class SearchItemAdapter :
    ListAdapter<Item, SearchItemAdapter.PhotoViewHolder>(PHOTO_COMPARATOR) {
    /**
     * Late-initialised: a click on any bound row reads it, so a tap before setOnItemClickListener
     * throws UninitializedPropertyAccessException.
     */
    lateinit var listener: onItemClickListener
    /**
     * Overwritten with the parent's context on every onCreateViewHolder call. Binding code inside
     * itemView.apply reads the view's own context instead, because the View receiver of apply is
     * the nearer implicit receiver.
     */
    lateinit var context: Context

    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        /**
         * Only GAME and CAST get their own layouts. MOVIE, SERIES and any other value all fall to
         * category_normal_item_list, which is why the movie and series branches of binding look up
         * the same view ids.
         */
        val view = if (viewType == Constants.ViewType.GAME) {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.game_item_search_list, parent, false)
        } else if (viewType == Constants.ViewType.CAST) {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.cast_item_search_list, parent, false)
        } else {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.category_normal_item_list, parent, false)
        }

        this.context = parent.context
        return PhotoViewHolder(view)
    }

    /**
     * Types outside the four known strings fall through to the default view type from super.
     * onCreateViewHolder inflates that type as the normal category layout, but onBindViewHolder
     * leaves it unbound and gives it no click handler.
     */
    override fun getItemViewType(position: Int): Int {
        when (getItem(position).type) {
            "game" -> {
                return Constants.ViewType.GAME
            }
            "cast" -> {
                return Constants.ViewType.CAST
            }
            "movie" -> {
                return Constants.ViewType.MOVIE
            }
            "series" -> {
                return Constants.ViewType.SERIES
            }
        }
        return super.getItemViewType(position)
    }

    /**
     * Branches on the raw type string rather than the holder's view type, so binding matches the
     * inflated layout only while getItemViewType maps the same strings.
     */
    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.itemView.apply {
            when (getItem(position).type) {
                "movie" -> {
                    val txtViewTitle = findViewById<AppCompatTextView>(R.id.txt_view_title)
                    txtViewTitle.text = currentItem.titleFa
                    // Movies take the poster folder from the literal movies, whereas the series
                    // branch passes the item's own type string.
                    UtilsMethod.setGlide(
                        UtilsMethod.getConvertedImagePosterPath(context, currentItem.id.toString(), "movies"),
                        findViewById(R.id.img_view_category_normal)
                    )
                    setOnClickListener {
                        listener.onItemClick(currentItem.id,currentItem.type)
                    }
                }
                "series" -> {
                    // Series rows reveal cardView2 and load the same poster path into both image
                    // views.
                    val cardView = findViewById<CardView>(R.id.cardView2)
                    cardView.visibility = View.VISIBLE
                    val txtViewTitle = findViewById<AppCompatTextView>(R.id.txt_view_title)
                    txtViewTitle.text = currentItem.titleFa
                    UtilsMethod.setGlide(
                        UtilsMethod.getConvertedImagePosterPath(context, currentItem.id.toString(), currentItem.type),
                        findViewById(R.id.img_view_category_normal)
                    )
                    UtilsMethod.setGlide(
                        UtilsMethod.getConvertedImagePosterPath(context, currentItem.id.toString(), currentItem.type),
                        findViewById(R.id.img_view_category_normal2)
                    )
                    setOnClickListener {
                        listener.onItemClick(currentItem.id,currentItem.type)
                    }
                }
                "game" -> {
                    val txtGameTitle = findViewById<AppCompatTextView>(R.id.txt_game_title)
                    txtGameTitle.text = currentItem.titleFa
                    UtilsMethod.setGlide(
                        UtilsMethod.getConvertedGameImagePosterPath(
                            context,
                            currentItem.id.toString(),
                            "games"
                        ), findViewById(R.id.img_game)
                    )
                    setOnClickListener {
                        listener.onItemClick(currentItem.id,currentItem.type)
                    }
                }
                "cast" -> {
                    val txtCastName = findViewById<TextView>(R.id.txt_cast_name)
                    txtCastName.text = currentItem.titleFa
                    // Cast images use a path built from the casts folder, the id and a fixed
                    // 200x200 size, with no context argument, unlike the poster helpers.
                    UtilsMethod.setGlide(
                        UtilsMethod.getConvertedImagePath(
                            "casts",
                            currentItem.id.toString(),
                            "200x200"
                        ), findViewById(R.id.image_view_cast)
                    )
                    setOnClickListener {
                        listener.onItemClick(currentItem.id,currentItem.type)
                    }
                }
            }
        }
    }

    interface onItemClickListener {
        fun onItemClick(id: Int, type: String)
    }

    fun setOnItemClickListener(mlistener: onItemClickListener) {
        listener = mlistener
    }

    companion object {
        /**
         * Rows count as the same item when their ids match, so a re-sorted list moves rows instead
         * of recreating them. Contents compare with Item's equals, and any difference rebinds the
         * row.
         */
        private val PHOTO_COMPARATOR = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Item, newItem: Item) =
                oldItem == newItem
        }
    }
}
