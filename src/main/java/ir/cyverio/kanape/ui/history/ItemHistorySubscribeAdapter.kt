/*
 * Shows package records as RecyclerView rows, using the same ListAdapter pattern as the item
 * history list: diffing by id and then equals, a context captured when view holders are created,
 * and PhotoViewHolder.bind filling in the name, date and price. Unlike the item list, bind also
 * receives the adapter position so that rows get alternating background colours.
 */
package ir.cyverio.kanape.ui.history

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.databinding.RowHistorySubscribeRecordBinding
import ir.cyverio.kanape.models.response.UserPackage
import ir.cyverio.kanape.utils.UtilsMethod

class ItemHistorySubscribeAdapter : ListAdapter<UserPackage, ItemHistorySubscribeAdapter.PhotoViewHolder>(
    PHOTO_COMPARATOR
) {

    companion object {
        /**
         * A package that keeps its id stays on its row and is rebound only if equals reports a
         * change.
         */
        private val PHOTO_COMPARATOR = object : DiffUtil.ItemCallback<UserPackage>() {
            override fun areItemsTheSame(oldItem: UserPackage, newItem: UserPackage) =
                oldItem.id == newItem.id


            override fun areContentsTheSame(oldItem: UserPackage, newItem: UserPackage) =
                oldItem == newItem

        }
    }

    /**
     * Assigned in onCreateViewHolder, before any holder it creates is bound, and then used in bind
     * to look up colour resources.
     */
    lateinit var context: Context


    class PhotoViewHolder(private val binding: RowHistorySubscribeRecordBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("ResourceType")
        fun bind(userPackage: UserPackage, context: Context, position: Int) {
            binding.txtBuyDate.text = UtilsMethod.removeTime(userPackage.createdDate)
            binding.txtName.text = userPackage.nameFa
            binding.txtPrice.text = UtilsMethod.priceFormat(userPackage.packagePrice)

            // Alternate row background colors
            if(position % 2 == 0){
                binding.rootLayout.setBackgroundColor(context.resources.getColor(R.color.white_2_default))
            }else{
                binding.rootLayout.setBackgroundColor(context.resources.getColor(R.color.white_3_default))
            }

            // Rows have no click action
            binding.root.setOnClickListener {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = RowHistorySubscribeRecordBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        context = parent.context
        return PhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {

        val currentItem = getItem(position)
        if (currentItem != null) {
            // The position is forwarded so the colour depends on the row's place in the list
            // rather than on the package itself.
            holder.bind(currentItem, context, position)
        }
    }


    interface OnItemClickListener {
        fun onBookmarkItemClick(id: Int, isSeries: Boolean)
    }


    fun setOnItemClickListener(mListener: OnItemClickListener) {
    }

}
