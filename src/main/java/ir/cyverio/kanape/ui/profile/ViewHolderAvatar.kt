/*
 * A plain ViewHolder; AvatarAdapter reaches its views through itemView.
 */
package ir.cyverio.kanape.ui.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolderAvatar(view: View) : RecyclerView.ViewHolder(view) {}
