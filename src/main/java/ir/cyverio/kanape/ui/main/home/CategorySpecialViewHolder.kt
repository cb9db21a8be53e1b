/*
 * Holds a home-screen section with a nested list, a title, an "all" label and a root layout. All
 * four are found once at construction and exposed as public fields for whoever fills the row.
 * onBind and onClick have empty bodies.
 */
package ir.cyverio.kanape.ui.main.home

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.common.BaseViewHolder
import ir.cyverio.kanape.models.response.Voices

class CategorySpecialViewHolder(itemView: View) : BaseViewHolder(itemView), View.OnClickListener {
    /**
     * Each cast fails if its id is absent from the item layout, because findViewById returns null
     * in that case.
     */
    val recyclerView: RecyclerView =
        itemView.findViewById(R.id.recycler_view_category_special) as RecyclerView
    val textViewTitle: TextView =
        itemView.findViewById(R.id.txt_view_category_special_title) as TextView
    val textViewAll: TextView = itemView.findViewById(R.id.txt_view_category_special_all) as TextView
    val constraintLayoutRoot: ConstraintLayout =
        itemView.findViewById(R.id.cnt_lyt_category_special_root) as ConstraintLayout

    override fun onBind(position: Int) {

    }

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }

    interface OnItemClickListener {
        /**
         * Has an empty default body, so implementers need not override it.
         */
        fun onVoicesItemClickListener(position: Int, list: List<Voices>) {}
    }
}
