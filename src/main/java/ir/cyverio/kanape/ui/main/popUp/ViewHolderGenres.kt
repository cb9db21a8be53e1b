/*
 * Shows one genre as '#' followed by the text from UtilsMethod.getGenre. The click listener, set
 * once in init, reports the current position along with the whole list.
 */
package ir.cyverio.kanape.ui.main.popUp

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.databinding.GenresListItemsBinding
import ir.cyverio.kanape.utils.UtilsMethod

class ViewHolderGenres(
    private val binding: GenresListItemsBinding,
    var onItemClickListener: OnItemClickListener,
    var list: List<Int>
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    init {
        itemView.setOnClickListener(this)
    }

    fun bind(currentItem: Int) {
        binding.txtViewGenre.text = "#" + UtilsMethod.getGenre(currentItem)
    }

    /**
     * bindingAdapterPosition is -1 (NO_POSITION) once the holder has left the adapter, so
     * receivers must guard against it before indexing list.
     */
    override fun onClick(v: View) {
        onItemClickListener.onGenresItemClickListener(bindingAdapterPosition, list)
    }

    interface OnItemClickListener {
        fun onGenresItemClickListener(position: Int, list: List<Int>)
    }
}
