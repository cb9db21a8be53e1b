/*
 * Lists genre ids as tags. Each holder is created with the shared listener and the whole id list.
 * Binding only sets the text, so a click identifies a genre by its position in that list.
 */
package ir.cyverio.kanape.ui.main.popUp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.databinding.GenresListItemsBinding

class GenresAdapter(
    val list: List<Int>,
    var onItemClickListener: ViewHolderGenres.OnItemClickListener
) :
    RecyclerView.Adapter<ViewHolderGenres>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderGenres {
        val binding =
            GenresListItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolderGenres(binding, onItemClickListener, list)
    }

    override fun onBindViewHolder(holder: ViewHolderGenres, position: Int) {
        val currentItem = list[position]
        holder.bind(currentItem)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
