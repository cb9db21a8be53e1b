/*
 * Holds a game row's nested RecyclerView and its title and "all" text views for outside code to
 * fill. Its onBind and onClick do nothing, so all content and clicks are set up by the code that
 * uses this holder.
 */
package ir.cyverio.kanape.ui.main.home

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ir.cyverio.kanape.R
import ir.cyverio.kanape.common.BaseViewHolder
import ir.cyverio.kanape.models.response.Voices

class GamesViewHolder (itemView: View) : BaseViewHolder(itemView),
    View.OnClickListener {
    val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view_game)
    val textViewTitle : TextView = itemView.findViewById(R.id.txt_view_game_title)
    val textViewAll : TextView = itemView.findViewById(R.id.txt_view_game_all)

    override fun onBind(position: Int) {}
 override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    /**
     * The single callback has an empty default body, so implementers override it only when needed.
     */
    interface OnItemClickListener {
        fun onVoicesItemClickListener(position: Int, list: List<Voices>) {}
    }
}
