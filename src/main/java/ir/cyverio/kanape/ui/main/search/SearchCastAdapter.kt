/*
 * Shows cast search results as a ListAdapter: callers submit lists, and DiffUtil works out the row
 * changes using PHOTO_COMPARATOR. Each row gets a 200x200 cast image path built from castId, the
 * fullNameFa text, and a click that reports castId to the listener. The listener must be set
 * through setOnItemClickListener before the first bind, because it is a lateinit read in
 * onBindViewHolder.
 */
package ir.cyverio.kanape.ui.main.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.databinding.CastListItemBinding
import ir.cyverio.kanape.models.response.similarresponse.CastSearch
import ir.cyverio.kanape.utils.UtilsMethod

class SearchCastAdapter :
    ListAdapter<CastSearch, SearchCastAdapter.CastViewHolder>(PHOTO_COMPARATOR) {

    lateinit var context: Context
    lateinit var listener: onItemClickListenerCast

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CastViewHolder {
        val binding =
            CastListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The context is taken from the parent each time a holder is created and is reused for
        // every bind.
        context = parent.context
        return CastViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CastViewHolder, position: Int) {
        val currentItem = getItem(position)

        if (currentItem != null) {
            holder.bind(currentItem, context, listener)
        }

    }


    class CastViewHolder(private val binding: CastListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(cast: CastSearch, context: Context, listener: onItemClickListenerCast) {
            binding.apply {
                // When getConvertedImagePath returns null, Glide is not called and the image view
                // is left untouched.
                UtilsMethod.getConvertedImagePath("casts", cast.castId.toString(), "200x200")
                    ?.let { path -> UtilsMethod.setCastGlide(path, binding.imageViewCast) }
                txtCastName.text = cast.fullNameFa
                root.setOnClickListener {
                     listener.onItemClickCast(cast.castId!!)
                }
            }
        }
    }

    companion object {
        /**
         * Rows match by castId and count as unchanged only if the two CastSearch values are equal.
         * For example, an item with the same castId 7 but a new name rebinds that row in place
         * instead of removing and inserting it.
         */
        private val PHOTO_COMPARATOR = object : DiffUtil.ItemCallback<CastSearch>() {
            override fun areItemsTheSame(oldItem: CastSearch, newItem: CastSearch) =
                oldItem.castId == newItem.castId

            override fun areContentsTheSame(oldItem: CastSearch, newItem: CastSearch) =
                oldItem == newItem
        }
    }

    fun setOnItemClickListener(mlistener: onItemClickListenerCast) {
        listener = mlistener
    }

    interface onItemClickListenerCast {
        fun onItemClickCast(id: Int)
    }
}
