/*
 * Holds a home-screen row containing only a nested RecyclerView, looked up once in the
 * constructor. onBind and onClick have empty bodies.
 */
package ir.cyverio.kanape.ui.main.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.common.BaseViewHolder
import ir.cyverio.kanape.models.response.Voices

class BannerLongViewHolder(itemView: View) : BaseViewHolder(itemView), View.OnClickListener {
    val recyclerView: RecyclerView =
        itemView.findViewById(R.id.recycler_view_banner_long) as RecyclerView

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
