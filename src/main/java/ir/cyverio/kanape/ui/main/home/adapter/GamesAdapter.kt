/*
 * Shows games in a RecyclerView. Each row is inflated from game_item_list into a ViewHolder, which
 * already holds its image and title views. On bind, the row gets the Item's titleFa text and a
 * poster that UtilsMethod builds from the item id. A tap on the image opens that game's details
 * through mainActivity. The adapter reads list directly, so changes to it appear only after a
 * RecyclerView notify call.
 */
package ir.cyverio.kanape.ui.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.ui.main.MainActivity
import ir.cyverio.kanape.utils.UtilsMethod

class GamesAdapter(
    val list: MutableList<Item>,
    val context: Context,
    val mainActivity: MainActivity
) : RecyclerView.Adapter<ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.game_item_list, parent, false
        )
        // The holder gets the same list reference as the adapter, not a copy.
        return ViewHolder(v, list)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textViewTitle.text = list[position].titleFa
        // The poster path comes from the item id plus the "games" segment. For example, id 42
        // becomes "42" before it is passed in.
        val image = UtilsMethod.getConvertedGameImagePosterPath(context, list[position].id.toString(), "games")

        UtilsMethod.setGlide(image, holder.imageView)

        // This replaces the listener the ViewHolder set on the same image in its init, so taps end
        // up here.
        holder.imageView.setOnClickListener {
            UtilsMethod.goToGameDetails(list[position].id, mainActivity)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
