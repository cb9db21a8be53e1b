/*
 * Binds notification records to list rows: each row gets a cover image chosen by the record's
 * type, a background that shows read state, its title, body and date, and a tap handler. Rows come
 * from the list submitted to this ListAdapter, which the comparator diffs. Taps go to the
 * listener, which setOnItemClickListener must set before the first tap.
 */
package ir.cyverio.kanape.ui.notifications

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.NotificationResponse
import ir.cyverio.kanape.utils.UtilsMethod
import kotlinx.android.synthetic.main.notification_list_item.view.*

class NotificationAdapter(
    var context: Context
) :
    ListAdapter<NotificationResponse, NotificationAdapter.NotificationViewHolder>(PHOTO_COMPARATOR) {

    // Lateinit, so a tap before setOnItemClickListener runs throws
    // UninitializedPropertyAccessException.
    lateinit var listener: onItemClickListener


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.notification_list_item, parent, false)
        return NotificationViewHolder(view)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val currentItem = getItem(position)
        // Stays empty when type is null or matches none of the six cases below.
        var imageUrl=""
        currentItem.type?.let {
            // The type picks the image path segment and query. Banners alone add a platform
            // parameter. For example, type "casts" with itemId 7 gives the casts image for 7 at
            // 200x200.
            when (currentItem.type) {
                "movies" -> {
                    imageUrl="https://cdn.media.example/movies/${currentItem.itemId}/coverMobile?size=200x200"
                }
                "series" -> {
                    imageUrl="https://cdn.media.example/series/${currentItem.itemId}/coverMobile?size=200x200"
                }
                "banners" -> {
                    imageUrl= "https://cdn.media.example/banners/${currentItem.itemId}?platform=1&size=200x200"
                }
                "casts" -> {
                    imageUrl= "https://cdn.media.example/casts/${currentItem.itemId}?size=200x200"
                }
                "channels" -> {
                    imageUrl="https://cdn.media.example/channels/${currentItem.itemId}?size=200x200"
                }
                "events" -> {
                    imageUrl="https://cdn.media.example/events/${currentItem.itemId}?size=200x200"
                }
            }
        }
        UtilsMethod.setGlide(imageUrl, holder.itemView.imgPoster)

        // An is_read of 0 gives a white background, and any other value, such as 1, gives
        // white_1_default.
        if (currentItem.is_read==0){
            holder.itemView.root_layout.setBackgroundColor(context.resources.getColor(R.color.white))
        }else{
            holder.itemView.root_layout.setBackgroundColor(context.resources.getColor(R.color.white_1_default))
        }

        holder.itemView.txtTitle.text= currentItem.title
        holder.itemView.txtDescription.text=currentItem.body
        holder.itemView.txtDate.text=currentItem.created_date

        // The listener fires only when both type and itemId are non-null; otherwise the tap does
        // nothing.
        holder.itemView.setOnClickListener {
            currentItem.type?.let { type->
                currentItem.itemId?.let { id->
                    listener.onItemClick(type, id,currentItem.url)
                }
            }

        }
    }

    class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view)
    companion object {
        private val PHOTO_COMPARATOR = object : DiffUtil.ItemCallback<NotificationResponse>() {
            // Items match by title, so two notifications with equal titles count as one item when
            // the list is diffed.
            override fun areItemsTheSame(
                oldItem: NotificationResponse,
                newItem: NotificationResponse
            ) =
                oldItem.title == newItem.title


            // Contents are compared with equals on the whole model, and a false result makes
            // DiffUtil rebind that row.
            override fun areContentsTheSame(
                oldItem: NotificationResponse,
                newItem: NotificationResponse
            ) =
                oldItem == newItem

        }
    }
    interface onItemClickListener{
        fun onItemClick(type: String,id: Int,url:String)
    }

    // Takes a NotificationActivity, so that activity must implement onItemClickListener for this
    // assignment to compile.
    fun setOnItemClickListener(mlistener:NotificationActivity){
        listener=mlistener
    }


}
