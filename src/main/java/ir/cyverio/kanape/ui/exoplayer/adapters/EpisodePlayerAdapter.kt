/*
 * Lists episodes in the player, each with a poster and a numbered label. Items whose selected flag
 * is set are highlighted. Holders get the same list and click listener, so a click reports its
 * position together with the whole list.
 */
package ir.cyverio.kanape.ui.exoplayer.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.MovieDetailResponse
import ir.cyverio.kanape.utils.UtilsMethod

class EpisodePlayerAdapter(
    val context: Context,
    val list: List<MovieDetailResponse>,
    var onEpisodesClickListener: ViewHolderPlayerEpisodes.OnEpisodeClickListener
) :
    RecyclerView.Adapter<ViewHolderPlayerEpisodes>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderPlayerEpisodes {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.episode_player_list_item, parent, false)
        return ViewHolderPlayerEpisodes(view, list, onEpisodesClickListener)
    }

    override fun onBindViewHolder(holder: ViewHolderPlayerEpisodes, position: Int) {

        // isSeries must be non-null. It picks the path segment that is passed with the item id to
        // build the poster path.
        val s = if (list[position].isSeries!!) "series" else "movies"
        UtilsMethod.setGlideWithoutCenterCrop(
            UtilsMethod.getConvertedImagePosterPath(
                context, list[position].id.toString(), s
            ), holder.imgEpisode
        )

        // The number comes from the list position rather than from the episode data, so position 0
        // shows 1.
        holder.txtEpisode.text = " قسمت ${position + 1}"
        // The holder is kept out of the recycled pool, so each bound view stays with its item.
        holder.setIsRecyclable(false)
        // The else branch clears the background, so an item that was highlighted loses the
        // highlight once its selected flag is false.
        if (list[position].selected) {
            holder.itemView.findViewById<LinearLayout>(R.id.card_layout).background =
                context.resources.getDrawable(R.drawable.bg_selected_episode)
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.card_layout).background = null
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

}
