/*
 * Shows watched items as rows with a progress bar, a title and a poster, and reports row clicks to
 * the listener passed in at construction. Items reach the adapter only through addItems, which
 * appends to itemList and then redraws every row. The series flag on each item decides which id
 * builds the poster path.
 */
package ir.cyverio.kanape.ui.main.bookmark.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.utils.UtilsMethod

class ItemWatchAdapter(
    var context: Context,
    var listener: OnItemClickListener
) : RecyclerView.Adapter<ItemWatchAdapter.PhotoViewHolder>() {
    /**
     * Only grows. addItems appends, and nothing here removes items, so passing the same data twice
     * shows each item twice.
     */
    var itemList: MutableList<Item> = mutableListOf()

    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view)

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(data: List<Item>) {
        itemList.addAll(data)
        // Refreshes every row instead of only the appended range. This keeps the code simple and
        // costs a full rebind.
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onWatchItemClick(id: Int, isSeries: Boolean, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return PhotoViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.watched_list_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val currentItem = itemList[position]

        // Integer math: multiplying by 100 before dividing keeps the percentage from truncating to
        // 0, e.g. 1800 * 100 / 3600 = 50. A movieLength of 0 shows 0.
        holder.itemView.findViewById<ContentLoadingProgressBar>(R.id.progress_watched)
            .progress = if (currentItem.movieLength == 0) 0 else (currentItem.lastSecond * 100) / currentItem.movieLength
        holder.itemView.findViewById<AppCompatTextView>(R.id.txt_view_title).text =
            currentItem.titleFa
        // Series rows build the poster path from seriesId with "series". All other rows use
        // movieId with "movies".
        if (currentItem.isSeries_2) {
            UtilsMethod.setGlide(
                UtilsMethod.getConvertedImagePosterPath(
                    context,
                    currentItem.seriesId.toString(),
                    "series"
                ),
                holder.itemView.findViewById<AppCompatImageView>(R.id.img_view)
            )
        } else {
            UtilsMethod.setGlide(
                UtilsMethod.getConvertedImagePosterPath(
                    context,
                    currentItem.movieId.toString(),
                    "movies"
                ),
                holder.itemView.findViewById<AppCompatImageView>(R.id.img_view)
            )
        }
        // The lambda captures the item and the position at bind time. The listener receives that
        // bind-time position even if the list shifts later.
        holder.itemView.setOnClickListener {
            listener.onWatchItemClick(currentItem.movieId, currentItem.isSeries_2, position)
        }
    }

    override fun getItemCount() = itemList.size
}
