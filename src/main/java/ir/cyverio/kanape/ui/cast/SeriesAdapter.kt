/*
 * Renders Serie items in a RecyclerView and reports row taps by series id, reusing the movie row
 * layout. ListAdapter diffs submitted lists, matching rows by id and redrawing a row when the
 * Serie objects are not equal. onCreateViewHolder captures the parent Context. onBindViewHolder
 * passes that Context and the listener to the holder's bind, which fills the title, loads the
 * poster and wires the click.
 */
package ir.cyverio.kanape.ui.cast

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.databinding.MovieListItemBinding
import ir.cyverio.kanape.models.response.Serie
import ir.cyverio.kanape.utils.UtilsMethod

class SeriesAdapter
    : ListAdapter<Serie, SeriesAdapter.PhotoViewHolder>(PHOTO_COMPARATOR) {

    lateinit var context: Context
    // Remains unset until setOnItemClickListener runs, so binding a row before then throws
    // UninitializedPropertyAccessException.
    lateinit var listener: OnItemClickListener


    companion object {
        private val PHOTO_COMPARATOR = object : DiffUtil.ItemCallback<Serie>() {
            override fun areItemsTheSame(oldItem: Serie, newItem: Serie): Boolean =
                    oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Serie, newItem: Serie) =
                    oldItem == newItem
        }
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = MovieListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        // Overwritten by each new holder. It is set before any bind reads it, because RecyclerView
        // creates a holder before binding it.
        context = parent.context
        return PhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val currentItem = getItem(position)
        if (currentItem != null) {
            holder.bind(currentItem, context, listener)
        }

    }
    fun setOnItemClickListener(mListener: OnItemClickListener) {
        listener = mListener
    }

    class PhotoViewHolder(private val binding: MovieListItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(
            itemList: Serie,
            context: Context,
            listener: SeriesAdapter.OnItemClickListener
        ) {


            binding.apply {
                txtViewTitle.text = itemList.titleFa

                // The same path helper as for movies, called with the "series" argument and the
                // series id, then loaded into imgView.
                val convertedImagePath =
                    UtilsMethod.getConvertedImagePosterPath(context, itemList.id.toString(), "series")
                UtilsMethod.setGlide(convertedImagePath, imgView)

            }

            // Reassigned on every bind, so a recycled row reports the id of the series it
            // currently shows.
            binding.root.setOnClickListener {
                listener.onSerieClick(itemList.id)
            }

        }
    }
    interface OnItemClickListener {
        fun onSerieClick(id: Int)
    }


}
