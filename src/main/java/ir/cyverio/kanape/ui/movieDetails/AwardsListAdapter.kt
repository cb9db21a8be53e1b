/*
 * Feeds a fixed list of awards into a RecyclerView, one row_award row per entry, with the award's
 * fa text in its txt_award view; the item count is the list size.
 */
package ir.cyverio.kanape.ui.movieDetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.Award

class AwardsListAdapter(var list: List<Award>) :
    RecyclerView.Adapter<AwardsListAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_award, parent, false)
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.itemView.findViewById<AppCompatTextView>(R.id.txt_award).text = list[position].fa
    }

    override fun getItemCount(): Int = list.size

    /**
     * Holder keeps no view references, so binding looks up the text view on itemView each time.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
