/*
 * Lists cast members in a RecyclerView through ListAdapter, which diffs each submitted list with
 * PHOTO_COMPARATOR. showType picks the row layout and whether the bookmark icon is touched, and
 * isBookmark decides that icon's visibility. Each bound row shows the name, role and photo. Taps
 * go to the listener, so setOnItemClickListener must be called before any row is clicked.
 */
package ir.cyverio.kanape.ui.movieDetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.Cast
import ir.cyverio.kanape.utils.CircleImageView
import ir.cyverio.kanape.utils.UtilsMethod

class CastAdapter(var showType: Int, var isBookmark: Boolean) :
    ListAdapter<Cast, CastAdapter.CastViewHolder>(PHOTO_COMPARATOR) {

    lateinit var context: Context
    lateinit var listener: OnItemClickListener

    class CastViewHolder(view: View) : RecyclerView.ViewHolder(view)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CastViewHolder {

        /**
         * A showType of 5 uses the search-list row layout; any other value uses the plain cast
         * row.
         */
        val view = if (showType == 5) {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.cast_item_search_list, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.cast_list_item, parent, false)
        }
        context = parent.context
        return CastViewHolder(view)
    }

    override fun onBindViewHolder(holder: CastViewHolder, position: Int) {
        val currentItem = getItem(position)
        if (currentItem != null) {
            holder.itemView.findViewById<TextView>(R.id.txt_cast_name).text = currentItem.fullNameFa
            // The ?. call skips the role when the inflated layout has no txt_cast_role view, while
            // the name view must exist in both layouts.
            holder.itemView.findViewById<TextView>(R.id.txt_cast_role)?.text =
                currentItem.roleName
            // The bookmark icon is looked up only for the search-list layout and must exist there.
            if (showType == 5) {
                if (isBookmark) {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.ic_bookmark)
                        .visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.ic_bookmark).visibility = View.GONE
                }
            }

            // The image path is built from "casts", the cast id and "200x200", then loaded into
            // the round image view.
            UtilsMethod.setCastGlide(
                UtilsMethod.getConvertedImagePath(
                    "casts",
                    currentItem.castId.toString(),
                    "200x200"
                ), holder.itemView.findViewById<CircleImageView>(R.id.image_view_cast)
            )
            holder.itemView.setOnClickListener {
                listener.onCastClick(currentItem, position)
            }
        }
    }

    companion object {
        private val PHOTO_COMPARATOR = object : DiffUtil.ItemCallback<Cast>() {
            // Rows match by castId; if a new list keeps castId 7 but changes its roleName, the
            // contents check fails and that row is rebound rather than removed and re-added.
            override fun areItemsTheSame(oldItem: Cast, newItem: Cast) =
                oldItem.castId == newItem.castId

            override fun areContentsTheSame(
                oldItem: Cast,
                newItem: Cast
            ) = oldItem == newItem
        }
    }

    interface OnItemClickListener {
        fun onCastClick(note: Cast, position: Int)
    }

    fun setOnItemClickListener(mlistener: OnItemClickListener) {
        listener = mlistener
    }
}
