/*
 * Shows the drawer menu. Each DrawerItem in the fixed list becomes a row_drawer_list row, and its
 * title and icon background are filled in at bind time. A tap on the row's container passes that
 * item to the OnItemClickListener given at construction. Holders are plain ViewHolderMenu
 * wrappers, so every bind looks up its views again with findViewById.
 */
package ir.cyverio.kanape.ui.main.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.DrawerItem

class DrawerListAdapter(
    val list: List<DrawerItem>,
    var onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<ViewHolderMenu>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderMenu {
        return ViewHolderMenu(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_drawer_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolderMenu, position: Int) {
        val currentItem = list[position]
        currentItem?.let {
            holder.itemView.findViewById<AppCompatTextView>(R.id.txt_title).text = it.title
            holder.itemView.findViewById<AppCompatImageView>(R.id.icon)
                .setBackgroundResource(it.icon)
            holder.itemView.findViewById<ConstraintLayout>(R.id.cnt_drawer_item)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        onItemClickListener.onDrawerItemsClick(it)
                    }
                })
        }
    }

    override fun getItemCount(): Int = list.size


    /**
     * Ids are just positions, so the item at position 3 has id 3 whatever its content.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    interface OnItemClickListener {
        /**
         * The default body is empty, so an implementer that does not override it ignores taps.
         */
        fun onDrawerItemsClick(drawerItem: DrawerItem) {}
    }
}
