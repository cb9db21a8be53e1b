/*
 * A bare holder that keeps only the inflated drawer row view.
 */
package ir.cyverio.kanape.ui.main.menu

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolderMenu(view: View) : RecyclerView.ViewHolder(view)
