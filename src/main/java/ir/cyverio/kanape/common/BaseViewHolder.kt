/*
 * RecyclerView holder base in which each subclass fills its item view for the given adapter
 * position in onBind.
 */
package ir.cyverio.kanape.common

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun onBind(position: Int)

}
