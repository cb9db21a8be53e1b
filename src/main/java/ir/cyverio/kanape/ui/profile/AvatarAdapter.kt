/*
 * Shows a fixed list of avatars, loading each image by avatar id and drawing a border on the one
 * whose id equals currentAvatar. Every bound holder is kept in holderList. A tap reports the
 * chosen avatar to onItemClickListener and then redraws the borders across all held rows directly,
 * without notifying the adapter.
 */
package ir.cyverio.kanape.ui.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.utility.AvatarResponse
import ir.cyverio.kanape.utils.UtilsMethod
import kotlinx.android.synthetic.main.item_avatar_selection_list.view.*

class AvatarAdapter(
    val list: List<AvatarResponse>,
    var onItemClickListener: OnItemClickListener,
    val context: Context,
    var currentAvatar: Int?
) :
    RecyclerView.Adapter<ViewHolderAvatar>() {
    // Grows with each distinct holder bound. Because RecyclerView reuses holders, it holds at most
    // the holders created, not one per item.
    var holderList = emptyList<ViewHolderAvatar>().toMutableList()
    interface OnItemClickListener {
        fun onAvatarListListener(avatar: AvatarResponse)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderAvatar {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_avatar_selection_list, parent, false)
        val viewHolder = ViewHolderAvatar(view)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolderAvatar, position: Int) {
        val currentItem = list[position]

        val imageUrl = "https://cdn.media.example/avatars/${currentItem.id}"
        UtilsMethod.setGlide(imageUrl, holder.itemView.imgAvatar)

        // A null currentAvatar matches no avatar with a non-null id, so no border is drawn at bind
        // time.
        if (currentItem.id==currentAvatar){
            val px = context.resources.getDimension(R.dimen._2sdp).toInt()
            holder.itemView.imgAvatar.setBorderWidth(px)
        }else{
            holder.itemView.imgAvatar.setBorderWidth(0)
        }

        // Recycled holders are bound again, so the contains check keeps each holder listed once.
        if (!holderList.contains(holder))
        holderList.add(holder)

        holder.itemView.setOnClickListener {
            onItemClickListener.onAvatarListListener(currentItem)
            setBackgroundOnSelectedAvatar(holder)
        }
    }

    // Draws a border around the tapped avatar and clears it on all others
    private fun setBackgroundOnSelectedAvatar(holder: ViewHolderAvatar){
        for (i in 0 until holderList.size){
            if (holderList[i]==holder){
                val px = context.resources.getDimension(R.dimen._1sdp).toInt()
                holderList[i].itemView.imgAvatar.setBorderWidth(px)
            }else{
                holderList[i].itemView.imgAvatar.setBorderWidth(0)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
