/*
 * A holder whose onBind does nothing, so its row shows only its inflated layout.
 */
package ir.cyverio.kanape.ui.main.home

import android.view.View
import ir.cyverio.kanape.common.BaseViewHolder

class EmptyViewHolder(itemView: View) : BaseViewHolder(itemView) {

    override fun onBind(position: Int) {

    }
}
