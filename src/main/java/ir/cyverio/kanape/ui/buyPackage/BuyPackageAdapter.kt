/*
 * Shows BuyPackageResponse items as list rows through a ListAdapter, which diffs each submitted
 * list on a background thread using COMMENT_COMPARATOR. Each bind fills in the title, description
 * and price text and forwards row taps to listener by position. listener is lateinit, so it must
 * be assigned before any row is tapped.
 */
package ir.cyverio.kanape.ui.buyPackage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.BuyPackageResponse
import ir.cyverio.kanape.utils.UtilsMethod

class BuyPackageAdapter(var context:Context) : ListAdapter< BuyPackageResponse, BuyPackageAdapter.BuyPackageViewHolder>(COMMENT_COMPARATOR) {

    /**
     * If this is read before it is assigned, Kotlin throws UninitializedPropertyAccessException,
     * so tapping a row too early crashes.
     */
    lateinit var listener: OnItemClickListener

    class BuyPackageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

    companion object {
        private val COMMENT_COMPARATOR = object : DiffUtil.ItemCallback< BuyPackageResponse>() {

            // Rows that have the same id count as the same item, even if other fields changed.
            override fun areItemsTheSame(oldItem: BuyPackageResponse, newItem: BuyPackageResponse): Boolean {
                return oldItem.id == newItem.id
            }

            // Uses equals, so any field difference rebinds the row.
            override fun areContentsTheSame(oldItem: BuyPackageResponse, newItem: BuyPackageResponse): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyPackageViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.buy_package_item_list, parent, false)
        return BuyPackageViewHolder(v)
    }

    override fun onBindViewHolder(holder: BuyPackageViewHolder, position: Int) {

        val item = getItem(position)
        holder.setIsRecyclable(false)

        holder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Passes the position that was captured at bind time, not the item, so the
                // listener must resolve the item itself.
                listener.onPackageItemClick(position)
            }
        })

        holder.itemView.findViewById<AppCompatTextView>(R.id.txt_title)
            .text = item.nameFa

        holder.itemView.findViewById<AppCompatTextView>(R.id.txt_des)
            .text = item.descriptionFa

        // The discounted price is shown only when it is nonzero and lower than the price. For
        // example, price 100000 with priceDiscount 80000 shows the formatted 80000. A
        // priceDiscount of 0 or 120000 falls to the else branch and shows the price.
        if(item.priceDiscount != 0 && (item.priceDiscount < item.price)){
            object {
                val priceDiscount = UtilsMethod.priceFormat(item.priceDiscount.toString())
                val price = UtilsMethod.priceFormat(item.price.toString())
            }.also {
                holder.itemView.findViewById<AppCompatTextView>(R.id.txt_price)
                    .text = it.priceDiscount+" تومان"

            }
        }
        else{
            // Here the field named priceDiscount actually holds the formatted regular price.
            object {
                val priceDiscount = UtilsMethod.priceFormat(item.price.toString())
            }.also {
                holder.itemView.findViewById<AppCompatTextView>(R.id.txt_price)
                    .text = it.priceDiscount+" تومان"

            }
        }

    }

    interface OnItemClickListener {
        fun onPackageItemClick(position: Int)
    }
}
