/*
 * Holds a home-screen row with a nested list, a root layout and a title view. All three are looked
 * up in the constructor and exposed as public fields. onBind and onClick have empty bodies.
 */
package ir.cyverio.kanape.ui.main.home

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.common.BaseViewHolder
import ir.cyverio.kanape.models.response.Voices

class CastItemsViewHolder(itemView: View) : BaseViewHolder(itemView), View.OnClickListener {
    /**
     * The casts throw if the inflated layout lacks any of these ids, since a missing id yields
     * null.
     */
    val recyclerView: RecyclerView =
        itemView.findViewById(R.id.recycler_view_cast_item) as RecyclerView
    val constraintLayoutRoot: ConstraintLayout =
        itemView.findViewById(R.id.cnt_lyt_root) as ConstraintLayout
    val textViewCastTitle: TextView = itemView.findViewById(R.id.txt_view_cast_title) as TextView

    override fun onBind(position: Int) {

    }

    override fun onClick(v: View?) {

    }

    interface OnItemClickListener {
        /**
         * Has an empty default body, so implementers need not override it.
         */
        fun onVoicesItemClickListener(position: Int, list: List<Voices>) {}
    }
}
