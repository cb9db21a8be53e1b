/*
 * Displays a list of reply comments in a RecyclerView, diffing submitted lists by comment id and
 * binding each row's avatar, name, time, text, score, like state and optional spoiler overlay. The
 * host registers a listener through setOnItemClickListener before any row is tapped. Delete, like
 * and dislike taps are forwarded with the row's current adapter position and the item's
 * parentPosition, so the host can find the reply inside its parent comment. The isSpoil flag is
 * read at bind time, so changing it affects only rows bound afterwards.
 */
package ir.cyverio.kanape.ui.comment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.CommentsResponse
import ir.cyverio.kanape.utils.CircleImageView
import ir.cyverio.kanape.utils.UtilsMethod

/**
 * When isSpoil equals 1, every bound row gets the spoiler overlay; null or any other value hides
 * it.
 */
class SubCommentAdapter(
    var isSpoil: Int?
) : ListAdapter<CommentsResponse, SubCommentAdapter.SubCommentViewHolder>(COMMENT_COMPARATOR) {
    /**
     * Must be assigned through setOnItemClickListener before any delete, like or dislike tap,
     * because the click handlers read it without a check and an unset lateinit throws.
     */
    lateinit var listener: OnItemClickListener
    /**
     * Assigned from the parent's context each time a view holder is created; the binding code here
     * does not read it.
     */
    lateinit var context: Context

    /**
     * Each callback receives the row's adapter position in this list plus the parentPosition
     * stored on the reply, which identifies the enclosing comment.
     */
    interface OnItemClickListener {
        fun onSubDeleteClick(position: Int, parentPosition: Int)
        fun onSubSetLikeClick(position: Int, subCommentView: View, parentPosition: Int)
        fun onSubSetDisLikeClick(position: Int, subCommentView: View, parentPosition: Int)
    }

    fun setOnItemClickListener(mListener: OnItemClickListener) {
        listener = mListener
    }

    class SubCommentViewHolder(var view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * Rows are matched by id and compared with equals, so a reply whose fields change keeps
         * its row but is rebound.
         */
        private val COMMENT_COMPARATOR = object : DiffUtil.ItemCallback<CommentsResponse>() {
            override fun areItemsTheSame(
                oldItem: CommentsResponse,
                newItem: CommentsResponse
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CommentsResponse,
                newItem: CommentsResponse
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCommentViewHolder {
        return SubCommentViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.sub_comment_list_item, parent, false)
        ).apply {
            context = parent.context
        }
    }

    override fun onBindViewHolder(holder: SubCommentViewHolder, position: Int) {
        holder.apply {
            val currentItem = getItem(position)
            // Marking the holder non-recyclable gives every bound row its own view and listeners
            // instead of reusing them for another item.
            this.setIsRecyclable(false)
            itemView.apply {
                // The avatar URL is a fixed prefix followed by the item's avatar value, loaded
                // into the circular image.
                UtilsMethod.setCastGlide(
                    "https://assets.app.example/avatars/" + currentItem.avatar,
                    findViewById<CircleImageView>(R.id.imgViewSubAvatar)
                )
                findViewById<AppCompatTextView>(R.id.txt_view_sub_name_Comment).text =
                    currentItem.displayName
                findViewById<AppCompatTextView>(R.id.txt_view_sub_time_comment).text =
                    currentItem.createdDate
                findViewById<AppCompatTextView>(R.id.txt_view_sub_comment).text =
                    currentItem.comment
                // A null score is shown as 0.
                findViewById<AppCompatTextView>(R.id.txt_view_sub_like_count).text =
                    (currentItem.score ?: 0).toString()

                // The delete icon is made visible only for the viewer's own replies.
                if (currentItem.isOwner == true)
                    findViewById<AppCompatImageView>(R.id.imgViewSubDelete).visibility =
                        View.VISIBLE

                // Overlay visibility is recomputed on every bind, so a row the user revealed shows
                // the overlay again if it is rebound while isSpoil is 1.
                if (this@SubCommentAdapter.isSpoil != null && this@SubCommentAdapter.isSpoil == 1) {
                    findViewById<ConstraintLayout>(R.id.relativeLayoutSubSpoilComment).visibility =
                        View.VISIBLE
                } else {
                    findViewById<ConstraintLayout>(R.id.relativeLayoutSubSpoilComment).visibility =
                        View.GONE
                }


                // Tapping the read button hides the overlay for this row only and leaves the
                // adapter flag unchanged.
                findViewById<AppCompatTextView>(R.id.btn_reading).setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(view: View?) {
                        findViewById<ConstraintLayout>(R.id.relativeLayoutSubSpoilComment).visibility =
                            View.GONE
                    }
                })

                findViewById<AppCompatImageView>(R.id.imgViewSubDelete).setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            // The position is read at click time rather than captured during bind,
                            // so taps after insertions or removals report the current row. A
                            // holder that is no longer in the list reports NO_POSITION, and the
                            // tap is ignored.
                            val pos = holder.adapterPosition
                            if (pos == RecyclerView.NO_POSITION) return
                            val item = getItem(pos)
                            // A reply without a parentPosition cannot be located by the host, so
                            // the tap is dropped with no feedback.
                            if (item.parentPosition != null) {
                                val parentPositionVal = item.parentPosition!!
                                listener.onSubDeleteClick(pos, parentPositionVal)
                            }
                        }
                    })


                // The unselected icon triggers the like callback and the selected icon below
                // triggers the dislike callback; both pass the row's view so the host can update
                // it in place.
                findViewById<AppCompatImageView>(R.id.imgViewSubLikeUnselected).setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            val pos = holder.adapterPosition
                            if (pos == RecyclerView.NO_POSITION) return
                            val item = getItem(pos)
                            if (item.parentPosition != null) {
                                listener.onSubSetLikeClick(
                                    pos, holder.itemView,
                                    item.parentPosition!!
                                )
                            }
                        }
                    })

                findViewById<AppCompatImageView>(R.id.imgViewSubLikeSelected).setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            val pos = holder.adapterPosition
                            if (pos == RecyclerView.NO_POSITION) return
                            val item = getItem(pos)
                            if (item.parentPosition != null) {
                                listener.onSubSetDisLikeClick(
                                    pos, holder.itemView,
                                    item.parentPosition!!
                                )
                            }
                        }
                    })

                //check like status
                if (currentItem.yourScore != null && currentItem.yourScore == 1) {
                    // Exactly one like icon is visible: a yourScore of 1 shows the selected icon,
                    // while null or any other value shows the unselected one.
                    findViewById<AppCompatImageView>(R.id.imgViewSubLikeSelected).visibility =
                        View.VISIBLE
                    findViewById<AppCompatImageView>(R.id.imgViewSubLikeUnselected).visibility =
                        View.GONE
                } else {
                    findViewById<AppCompatImageView>(R.id.imgViewSubLikeSelected).visibility =
                        View.GONE
                    findViewById<AppCompatImageView>(R.id.imgViewSubLikeUnselected).visibility =
                        View.VISIBLE
                }
            }
        }

    }
}
