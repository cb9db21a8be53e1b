/*
 * Adapter for the list of top-level comments. Rows are matched by id and compared by equality.
 * Each bound row gets its own nested SubCommentAdapter for its replies, and this adapter registers
 * itself as that adapter's listener. Reply events are forwarded to the outer listener together
 * with the parent row's view, which is looked up by parentPosition in currentItemView. Top-level
 * tap handlers read the holder's live adapter position, and they skip the tap when the holder has
 * none.
 */
package ir.cyverio.kanape.ui.comment.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.response.CommentsResponse
import ir.cyverio.kanape.utils.CircleImageView
import ir.cyverio.kanape.utils.UtilsMethod

class CommentAdapter (
    var listener: OnItemClickListener
) : ListAdapter<CommentsResponse, CommentAdapter.CommentViewHolder>(COMMENT_COMPARATOR), SubCommentAdapter.OnItemClickListener {

    /**
     * Filled from the parent in onCreateViewHolder. It throws if it is read before the first
     * holder has been created.
     */
    lateinit var context : Context
    /**
     * Maps each bound position to its row view and is overwritten on each rebind. For example,
     * onSubDeleteClick with parentPosition 3 passes on currentItemView[3].
     */
    val currentItemView = HashMap<Int, View>()
    /**
     * Points only to the adapter of the row bound most recently. Per-row code captures its own
     * copy instead of reading this field.
     */
    private lateinit var subCommentAdapter: SubCommentAdapter
    lateinit var mListener : OnItemClickListener

    companion object{
        private val COMMENT_COMPARATOR = object : DiffUtil.ItemCallback<CommentsResponse>() {
            // Items are the same when their ids match. The contents count as unchanged when equals
            // says so.
            override fun areItemsTheSame(oldItem: CommentsResponse, newItem: CommentsResponse): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CommentsResponse, newItem: CommentsResponse): Boolean {
                return oldItem == newItem
            }
        }
    }

    class CommentViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        return CommentViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.comment_list_item, parent, false)
        ).apply {
            context = parent.context
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {

        val currentItem = getItem(position)
        // Each bound row is kept by position, so the sub-comment callbacks forward the row of the
        // reply that was tapped.
        currentItemView[position] = holder.itemView
        // RecyclerView does not put this holder into its recycle pool, so the view stored in
        // currentItemView stays with its row.
        holder.setIsRecyclable(false)

        // isSpoil equal to 1 shows the spoiler cover, and any other value hides it.
        if (currentItem.isSpoil==1) holder.itemView.findViewById<ConstraintLayout>(R.id.relativeLayoutSpoilComment).visibility = View.VISIBLE else holder.itemView.findViewById<ConstraintLayout>(R.id.relativeLayoutSpoilComment).visibility = View.GONE

        val linearLayoutManager = LinearLayoutManager(holder.itemView.context)
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerViewReply).layoutManager = linearLayoutManager
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerViewReply).itemAnimator = DefaultItemAnimator()
        // A new reply adapter is built on every bind, with the row's isSpoil value.
        subCommentAdapter = SubCommentAdapter(currentItem.isSpoil)
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerViewReply).adapter = subCommentAdapter
        subCommentAdapter.setOnItemClickListener(this)
        // Stamps each reply with its parent's position so that SubCommentAdapter callbacks can
        // report it. The !! throws if replies is null.
        for (i in currentItem.replies!!.indices) {  currentItem.replies!![i].parentPosition=position }
        subCommentAdapter.submitList(currentItem.replies)

        val url = "https://asset.media.example/avatars/"+currentItem.avatar

        UtilsMethod.setCastGlide(url, holder.itemView.findViewById<CircleImageView>(R.id.imgViewAvatar))
        holder.itemView.findViewById<AppCompatTextView>(R.id.txtViewNameComment).text = currentItem.displayName
        holder.itemView.findViewById<AppCompatTextView>(R.id.txtViewTimeComment).text = currentItem.createdDate
        holder.itemView.findViewById<AppCompatTextView>(R.id.txtViewComment).text = currentItem.comment
        // A null score is shown as 0.
        holder.itemView.findViewById<AppCompatTextView>(R.id.txtViewLikeCount).text = (currentItem.score ?: 0).toString()
        // The delete icon is only made visible here. It is never hidden in this method, so rows
        // whose isOwner is not true keep the visibility set in the layout.
        if (currentItem.isOwner==true) holder.itemView.findViewById<AppCompatImageView>(R.id.imgViewDelete).visibility = View.VISIBLE

        // These lambdas read the holder's current adapter position when tapped.
        holder.itemView.findViewById<AppCompatImageView>(R.id.imgViewLikeUnselected).setOnClickListener { holder.adapterPosition.let { if (it != RecyclerView.NO_POSITION) listener.onLikeClick(it, holder.itemView) } }
        holder.itemView.findViewById<AppCompatImageView>(R.id.imgViewLikeSelected).setOnClickListener { holder.adapterPosition.let { if (it != RecyclerView.NO_POSITION) listener.onDisLikeClick(it, holder.itemView) } }
        holder.itemView.findViewById<AppCompatImageView>(R.id.imgViewReply).setOnClickListener { holder.adapterPosition.let { if (it != RecyclerView.NO_POSITION) listener.onReplyClick(it, holder.itemView) } }
        holder.itemView.findViewById<AppCompatImageView>(R.id.imgViewDelete).setOnClickListener { holder.adapterPosition.let { if (it != RecyclerView.NO_POSITION) listener.onDeleteCommentClick(it, holder.itemView) } }
        // Captured as a local value so that later binds, which reassign the field, do not change
        // which adapter this row's button passes on.
        val rowSubCommentAdapter = subCommentAdapter
        holder.itemView.findViewById<AppCompatTextView>(R.id.btnReading).setOnClickListener { holder.adapterPosition.let { if (it != RecyclerView.NO_POSITION) listener.onButtonReading(it, holder.itemView, rowSubCommentAdapter) } }

        // yourScore equal to 1 shows the liked icon. Any other value shows the unliked icon.
        if (currentItem.yourScore==1) {
            holder.itemView.findViewById<AppCompatImageView>(R.id.imgViewLikeSelected).visibility = View.VISIBLE
            holder.itemView.findViewById<AppCompatImageView>(R.id.imgViewLikeUnselected).visibility = View.GONE
        } else {
            holder.itemView.findViewById<AppCompatImageView>(R.id.imgViewLikeSelected).visibility = View.GONE
            holder.itemView.findViewById<AppCompatImageView>(R.id.imgViewLikeUnselected).visibility = View.VISIBLE
        }

    }

    override fun onSubDeleteClick(position: Int, parentPosition: Int) {
        // The !! throws if the parent row has never been bound.
        listener.onDeleteReplyCommentClick(position, currentItemView[parentPosition]!!, parentPosition)
    }

    override fun onSubSetLikeClick(position: Int, subCommentView: View, parentPosition: Int) {
        listener.onSubLikeClick(position, currentItemView[parentPosition]!!, subCommentView, parentPosition)
    }

    override fun onSubSetDisLikeClick(position: Int, subCommentView: View, parentPosition: Int) {
        listener.onSubDisLikeClick(position, currentItemView[parentPosition]!!, subCommentView, parentPosition)
    }

    /**
     * Replaces the listener given to the constructor. The fragment calls this on every page load,
     * with itself.
     */
    fun setOnItemClickListener(mListener: OnItemClickListener) {
        listener = mListener
    }

    /**
     * Every method receives adapter positions. The reply methods also receive parentPosition, the
     * index of the comment the reply belongs to.
     */
    interface OnItemClickListener {
        fun onLikeClick(position: Int, itemView: View)
        fun onDisLikeClick(position: Int, itemView: View)
        fun onReplyClick(position: Int, itemView: View)
        fun onButtonReading(position: Int, itemView: View, subCommentAdapter: SubCommentAdapter)
        fun onSubLikeClick(position: Int, commentView: View, subCommentView: View, parentPosition: Int)
        fun onSubDisLikeClick(position: Int, commentView: View, subCommentView: View, parentPosition: Int)
        fun onDeleteReplyCommentClick(position: Int, commentView: View, parentPosition: Int)
        fun onDeleteCommentClick(position: Int, itemView: View)
    }
}
