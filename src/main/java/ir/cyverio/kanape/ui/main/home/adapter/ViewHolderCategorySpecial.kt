/*
 * A bare holder for a special category row view, with no fields of its own.
 */
package ir.cyverio.kanape.ui.main.home.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolderCategorySpecial(itemView: View) : RecyclerView.ViewHolder(itemView)
