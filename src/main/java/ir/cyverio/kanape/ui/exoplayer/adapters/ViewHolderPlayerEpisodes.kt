/*
 * Holds the views for one episode item and sends clicks on the whole item to the listener, along
 * with the holder's current adapter position and the episode list.
 */
package ir.cyverio.kanape.ui.exoplayer.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.MovieDetailResponse

class ViewHolderPlayerEpisodes(
    itemView: View,
    val epizodlist: List<MovieDetailResponse>,
    var onEpisodesClickListener: OnEpisodeClickListener
) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener {
    var imgEpisode: ImageView = itemView.findViewById(R.id.img_episode)
    var txtEpisode: TextView = itemView.findViewById(R.id.txt_episode)
    var imgPlay: ImageView = itemView.findViewById(R.id.img_play)

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
       // The position is read when the click happens. It can be RecyclerView.NO_POSITION (-1) if
       // the holder has no position at that moment.
       onEpisodesClickListener.onEpisodeItemClickListener(adapterPosition,epizodlist)
    }

    interface OnEpisodeClickListener {
       /**
        * The default empty body lets an implementer leave this method out.
        */
       fun onEpisodeItemClickListener(
            position: Int,
            list: List<MovieDetailResponse>
        ) {}
    }

}
