/*
 * Holds a collections row with an image, a nested list and a title. All three are found once in
 * the constructor and exposed as public fields. onBind and onClick have empty bodies.
 */
package ir.cyverio.kanape.ui.main.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.common.BaseViewHolder
import ir.cyverio.kanape.models.response.Voices

class CollectionsViewHolder(itemView: View) : BaseViewHolder(itemView), View.OnClickListener {
    /**
     * The casts need every id to exist in the item layout, because a missing view becomes null and
     * the cast throws.
     */
    val imageView: ImageView = itemView.findViewById(R.id.img_view_collections) as ImageView
    val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_collections) as RecyclerView

    val textView: TextView = itemView.findViewById(R.id.txt_view_collections_title) as TextView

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
