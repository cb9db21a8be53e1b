/*
 * Holds a home-screen row made of a nested list, a root layout, a title and an "all" label. All
 * four views are looked up once, in the constructor, and exposed as public fields. onBind and
 * onClick have empty bodies.
 */
package ir.cyverio.kanape.ui.main.home

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.common.BaseViewHolder
import ir.cyverio.kanape.models.response.Voices

class BannerCategoryNormalViewHolder(itemView: View) : BaseViewHolder(itemView),
    View.OnClickListener {
    /**
     * The `as` casts throw if the item layout lacks one of these ids, because findViewById then
     * returns null.
     */
    val recyclerView: RecyclerView =
        itemView.findViewById(R.id.recycler_view_category_normal) as RecyclerView
    val constraintLayoutRoot: ConstraintLayout =
        itemView.findViewById(R.id.cnt_lyt_category_normal_root) as ConstraintLayout
    val textViewAll: TextView = itemView.findViewById(R.id.txt_view_all) as TextView
    val textViewTitle: TextView = itemView.findViewById(R.id.txt_view_game_title) as TextView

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
