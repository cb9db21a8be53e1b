/*
 * Holds a game row's image and title views, found once in init so that GamesAdapter binds without
 * repeated lookups. It also keeps the adapter's list. The holder registers itself as the image's
 * click listener, but onClick matches no id and does nothing.
 */
package ir.cyverio.kanape.ui.main.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.Item

class ViewHolder(itemView: View, var list: MutableList<Item>) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener {
    var imageView: ImageView
    var textViewTitle: TextView

    /**
     * The default empty body means an implementer need not override the method.
     */
    interface OnItemClickListener {
        fun onVoicesItemClickListener(position: Int, list: MutableList<Item>) {}
    }

    override fun onClick(v: View?) {
        // No view-specific click handling
        when (v?.id) {
        }
    }

    /**
     * Neither property has an initializer, so this block must assign both. A missing id fails at
     * once with a NullPointerException on the non-null property.
     */
    init {
        imageView = itemView.findViewById(R.id.img_view_game)
        textViewTitle = itemView.findViewById(R.id.txt_view_title)
        imageView.setOnClickListener(this)
    }
}
