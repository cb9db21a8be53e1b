/*
 * Holds a season row's view with no binding or click handling.
 */
package ir.cyverio.kanape.ui.exoplayer.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ViewHolderSeason(itemView: View) : RecyclerView.ViewHolder(itemView) {



}
