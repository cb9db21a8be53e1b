/*
 * Renders MovieDetailResponse items as episode rows, each with a title, a poster loaded through
 * UtilsMethod.setGlide, and play and download areas. Items arrive through ListAdapter.submitList
 * and are diffed by id and equality, while getItemCount can cap how many rows show. Taps on either
 * area are forwarded to OnItemClickListener with the item and its row position, so
 * setOnItemClickListener must be called before the user can tap a row.
 */
package ir.cyverio.kanape.ui.seriesDetails.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.MovieDetailResponse
import ir.cyverio.kanape.utils.UtilsMethod

class EpisodesAdapter(var context: Context, val useTitle: Boolean, val showAllItems: Boolean) :
    ListAdapter<MovieDetailResponse, EpisodesAdapter.EpisodesViewHolder>(EPISODES_COMPARATOR) {

    // At most six episodes are shown unless showAllItems is set
    override fun getItemCount(): Int {

        // With ten submitted items and showAllItems false the count is 6, so only the first six
        // items are ever bound.
        val size = if (showAllItems) {
            super.getItemCount()
        } else {
            if (super.getItemCount() > 6)
                6
            else
                super.getItemCount()
        }
        return size
    }

    /**
     * This stays unset until setOnItemClickListener runs, and a tap before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: OnItemClickListener

    inner class EpisodesViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodesViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.episodes_list_item, parent, false)
        return EpisodesViewHolder(view)
    }

    override fun onBindViewHolder(holder: EpisodesViewHolder, position: Int) {
        val currentItem = getItem(position)
        val currentPosition = position

        val item = holder.itemView

        // Download is offered only when the item is downloadable and accessible and its
        // packageType is neither 3 nor 4. A null packageType passes, and a null canDownload or
        // hasAccess fails the == true checks.
        if (currentItem.canDownload == true
            && currentItem.hasAccess == true
            && (currentItem.packageType != 3
                    && (currentItem.packageType == null
                    || currentItem.packageType != 4))
        ) {
            item.findViewById<RelativeLayout>(R.id.layout_download).visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the row the same size whether or not download is
            // offered.
            item.findViewById<RelativeLayout>(R.id.layout_download).visibility = View.INVISIBLE
        }

        // isSeries must be non-null here or !! throws, and its value picks the series or movies
        // poster path.
        val isSeries = if (currentItem.isSeries!!) "series" else "movies"

        if (useTitle) {
            item.findViewById<AppCompatTextView>(R.id.txt_view_title_series).text =
                (currentItem.titleFa)
        } else {
            // Without titles, rows get a Persian episode label with a 1-based number, so position
            // 0 shows 1.
            item.findViewById<AppCompatTextView>(R.id.txt_view_title_series).text =
                ("قسمت ${currentPosition + 1}")
        }

        UtilsMethod.setGlide(
            UtilsMethod.getConvertedImagePosterPath(
                item.context,
                currentItem.id.toString(),
                isSeries
            ),
            item.findViewById<AppCompatImageView>(R.id.img_view)
        )

        // Listeners are reattached on every bind, so a recycled row reports its current item and
        // position.
        item.findViewById<RelativeLayout>(R.id.relative_layout_play).setOnClickListener {
            listener.onItemClick(currentItem, currentPosition)
        }
        item.findViewById<RelativeLayout>(R.id.layout_download).setOnClickListener {
            listener.onDownloadClick(currentItem, currentPosition, holder.itemView)
        }
    }

    companion object {
        private val EPISODES_COMPARATOR = object : DiffUtil.ItemCallback<MovieDetailResponse>() {
            override fun areItemsTheSame(
                oldItem: MovieDetailResponse,
                newItem: MovieDetailResponse
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: MovieDetailResponse,
                newItem: MovieDetailResponse
            ): Boolean = oldItem == newItem
        }
    }

    interface OnItemClickListener {
        fun onItemClick(note: MovieDetailResponse, position: Int)
        fun onDownloadClick(note: MovieDetailResponse, position: Int, itemView: View)
    }

    fun setOnItemClickListener(mListener: OnItemClickListener) {
        listener = mListener
    }
}
