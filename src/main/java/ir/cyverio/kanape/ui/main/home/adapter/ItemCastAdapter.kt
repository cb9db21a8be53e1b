/*
 * Shows cast members as round images with names. Each row is inflated from cast_list_item. On
 * bind, the row gets a "200x200" image from the "casts" path for the item id and the fullnameFa
 * text. A tap anywhere on the row opens the cast screen through UtilsMethod.goToCastActivity.
 * Views are looked up on itemView on each bind, because ViewHolderItemCast holds none.
 */
package ir.cyverio.kanape.ui.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.ui.main.MainActivity
import ir.cyverio.kanape.utils.CircleImageView
import ir.cyverio.kanape.utils.UtilsMethod

class ItemCastAdapter(
    val list: MutableList<Item>,
    val activity: MainActivity
) : RecyclerView.Adapter<ViewHolderItemCast>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderItemCast {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.cast_list_item, parent, false
        )
        return ViewHolderItemCast(v, list)
    }

    override fun onBindViewHolder(holder: ViewHolderItemCast, position: Int) {
        // The item is read once and captured by the click lambda, so a tap uses the item bound at
        // that time.
        val itemList = list[position]
        // Inside apply, findViewById and setOnClickListener act on the row's root view.
        holder.itemView.apply {
            // This helper takes the type first, then the id and the size. The banner helper takes
            // the id first.
            val image = UtilsMethod.getConvertedImagePath(
                "casts",
                itemList.id.toString(),
                "200x200"
            )
            UtilsMethod.setGlide(image, findViewById<CircleImageView>(R.id.image_view_cast))

            findViewById<TextView>(R.id.txt_cast_name).text = itemList.fullnameFa
            // The listener sits on the whole row, not only the image.
            setOnClickListener {

                UtilsMethod.goToCastActivity(itemList.id, activity as AppCompatActivity)

            }
        }


    }

    override fun getItemCount(): Int {
        return list.size

    }

}
