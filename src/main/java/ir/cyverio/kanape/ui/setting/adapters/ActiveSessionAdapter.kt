/*
 * Lists the user's active sessions, one row per session showing IP, platform name and icon. The
 * current device's row is tinted green. ListAdapter diffs each submitted list with
 * COMMENT_COMPARATOR: rows are matched by id and rebound when their data differs. Tapping a row
 * hands its adapter position to the listener, which decides what happens to that session.
 */
package ir.cyverio.kanape.ui.setting.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.ActiveSessionUserResponse
import ir.cyverio.kanape.utils.UtilsMethod
import kotlinx.android.synthetic.main.active_session_item_list.view.*

class ActiveSessionAdapter (
    var context: Context, var listener: OnItemClickListener
) : ListAdapter<ActiveSessionUserResponse, ActiveSessionAdapter.ActiveSessionViewHolder>(COMMENT_COMPARATOR) {

    // The row is inflated without attaching it, because RecyclerView attaches it itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveSessionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.active_session_item_list, parent, false)
        return ActiveSessionViewHolder(view)
    }

    override fun onBindViewHolder(holder: ActiveSessionViewHolder, position: Int) {

        val currentItem = getItem(position)
        holder.setIsRecyclable(false)

        // Any row can be tapped. A NO_POSITION value, which a holder returns while it is being
        // removed or before layout, is dropped instead of being passed on.
        holder.itemView.setOnClickListener {
            // Reports the row's current position in the adapter.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) listener.onRemoveItemClickListener(currentPosition)
        }
        holder.itemView.apply {
            // Even positions (0, 2, 4 and so on) get a white background; odd rows keep the
            // layout's own background.
            if (position % 2 == 0)  setBackgroundColor(context.resources.getColor(R.color.white))

            txtViewIp.text = currentItem.userIp

            // The icon is a nullable resource id; when it is null the image keeps the background
            // from the layout.
            currentItem.icon?.let { imgViewType.setBackgroundResource(it) }

           // platform must not be null here, or the !! throws NullPointerException.
           txtViewName.text = UtilsMethod.convertPlatformToName(currentItem.platform!!)

            // Highlight the session of the current device
            if (currentItem.isYou == true){
                // This branch runs only when isYou is exactly true, so null counts as another
                // device. It runs after the white step, so its green wins.
                relative_layout_active_devices.setBackgroundResource(R.color.green_default_2)
                imgViewClear.setImageResource(R.drawable.ic_delete_green)
                txtViewName.setTextColor(context.resources.getColor(R.color.green_default))
                txtViewIp.setTextColor(context.resources.getColor(R.color.green_default))

            }

        }
    }
    interface OnItemClickListener {
        fun onRemoveItemClickListener(position: Int)
    }
    companion object {
        private val COMMENT_COMPARATOR = object : DiffUtil.ItemCallback<ActiveSessionUserResponse>() {
            override fun areItemsTheSame(
                oldItem: ActiveSessionUserResponse,
                newItem: ActiveSessionUserResponse
            ): Boolean {
                // Ids decide row identity, so the same session with changed fields is rebound in
                // place, not removed and re-added.
                return oldItem.id == newItem.id
            }
            override fun areContentsTheSame(
                oldItem: ActiveSessionUserResponse,
                newItem: ActiveSessionUserResponse
            ) = oldItem == newItem
        }
    }


    // The holder keeps no fields; rows reach their views through the synthetic accessors on
    // itemView.
    class ActiveSessionViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
