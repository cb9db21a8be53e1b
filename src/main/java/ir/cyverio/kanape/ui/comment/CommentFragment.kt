/*
 * Shows the comments for one movie or series item and lets the user post comments and replies,
 * like them and delete them. newInstance puts the item type and id into the arguments, and
 * onViewCreated reads them back. onViewCreated loads page 1, either from the cached COMMENT list
 * or from the network, and a scroll listener asks for the next page once the list reaches its
 * bottom. The send button posts either a new comment or a reply, depending on stateComment and
 * positionIndex, which setReply and the cancel button change. Network work runs in coroutines
 * through helper classes that receive this fragment, and like taps change the row's count and
 * icons before the request is sent.
 */
package ir.cyverio.kanape.ui.comment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.hawk.Hawk

import dagger.hilt.android.AndroidEntryPoint

import ir.cyverio.kanape.R
import ir.cyverio.kanape.models.body.CommentLikeBody
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.models.response.CommentsResponse
import ir.cyverio.kanape.common.BaseFragment
import ir.cyverio.kanape.ui.comment.adapter.CommentAdapter
import ir.cyverio.kanape.ui.comment.adapter.SubCommentAdapter
import ir.cyverio.kanape.utils.CircleImageView
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.GsonUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Taps on comment rows arrive here through CommentAdapter.OnItemClickListener, and taps on reply
 * rows arrive through CommentAdapter's forwarding. View.OnClickListener handles the send button
 * and the cancel-reply button.
 */
@AndroidEntryPoint
class CommentFragment : Hilt_CommentFragment(CommentViewModel::class.java),
    CommentAdapter.OnItemClickListener, View.OnClickListener,
    SubCommentAdapter.OnItemClickListener {

    companion object {
        /**
         * The type and item id are passed in the arguments under the keys "type" and "itemID", and
         * onViewCreated reads them back with the same keys.
         */
        fun newInstance(type: String, itemID: Int) = CommentFragment().apply {
            val args = Bundle()
            args.putString("type", type)
            args.putInt("itemID", itemID)
            arguments = args
        }
    }

    private var type: String = ""
    private var itemID: Int = 0

    /**
     * Set only in fillPage, and only when USER_INFO is cached. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var authUserInfo: AuthUserResponse

    internal val TAG = "CommentActivity"

    private var isSpoil: Boolean = false

    /**
     * Backs the adapter, so its positions match the adapter positions used by every row callback.
     * It is reassigned from the cache and changed in place by the delete handlers.
     */
    internal var commentsResponse: MutableList<CommentsResponse> = ArrayList()
    internal val commentAdapter = CommentAdapter(this)

    /**
     * True means another page may be requested. The scroll listener sets it to false before it
     * asks, so repeated scroll-state events at the bottom send only one request until it is set
     * back to true.
     */
    internal var itemIsLoading: Boolean = true
    /**
     * The next page to request, starting at 1. The cache path raises it to 2 because the cached
     * list counts as page 1.
     */
    internal var pageIndex: Int = 1

    /**
     * True makes the send button post a top-level comment. False makes it post a reply to
     * commentsResponse[positionIndex]. setReply sets it to false, and the cancel button and
     * sendComment set it to true.
     */
    internal var stateComment: Boolean = true
    /**
     * Set by setReply. The top-level send path also reads it to choose which row's movieId or
     * seriesId to post under, and that row is 0 until a reply has been started.
     */
    private var positionIndex: Int = 0
    private var isFirstTimeOpenFragmetn: Boolean = true
    /**
     * Posting to a handler that this fragment owns lets onDestroyView cancel only the focus
     * callback.
     */
    private val focusHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_comment, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the input row stays above
        // it.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )


        type = arguments?.getString("type") ?: ""
        itemID = arguments?.getInt("itemID") ?: 0


        // Without a token, a cached COMMENT list is shown at once with no request; for example,
        // the cached rows appear, the bottom progress bar is hidden and pageIndex becomes 2. With
        // a token, page 1 is always fetched behind the loading dialog.
        if (Hawk.get<String>("TOKEN") == null) {
            if (Hawk.get<Any>("COMMENT") == null) {
                UtilsMethod.showLoading(requireActivity())
                getComments(type, itemID, pageIndex, 10)
            } else {
                commentsResponse.clear()
                commentsResponse = Hawk.get<MutableList<CommentsResponse>>("COMMENT")
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                    View.INVISIBLE
                fillPage(commentsResponse)
                initCommentsRecyclerView(commentsResponse)
                pageIndex += 1
            }
        } else {
            UtilsMethod.showLoading(requireActivity())
            getComments(type, itemID, pageIndex, 10)
        }
        setOnClickListener()
        // canScrollVertically(1) is false only when the list cannot move further down. This fires
        // on every scroll-state change while the list is at its end, and itemIsLoading lets only
        // one of those events send a request.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewComment)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (!requireView().findViewById<RecyclerView?>(R.id.recyclerViewComment)
                            .canScrollVertically(1)
                    ) {
                        if (itemIsLoading) {
                            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                                View.VISIBLE
                            itemIsLoading = false
                            getComments(type, itemID, pageIndex, 10)
                        }
                    }
                }
            })


        // The 1000 ms delay gives the view time to lay out before focus is requested and the
        // keyboard is opened. The callback is removed when the view is destroyed.
        focusHandler.postDelayed({
            requireView().findViewById<AppCompatEditText>(R.id.edtTxtComment).requestFocus()
            UtilsMethod.openKeyboard(requireActivity())
        }, 1000)
    }

    override fun onDestroyView() {
        // requireView throws once the view is gone, so the queued focus callback must not run
        // after this point.
        focusHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onClick(v: View?) {

        // Any id other than imgSend and imgViewDelete is ignored, and so is a null view.
        when (v?.id) {
            R.id.imgSend -> {
                // When the list is not empty, the id comes from the row at positionIndex: its
                // movieId when type is "movie", otherwise its seriesId. For example, type "series"
                // with positionIndex 0 posts under commentsResponse[0].seriesId, and the !! throws
                // if that field is null. When the list is empty, itemID is used.
                if (stateComment) {
                    if (commentsResponse.isNotEmpty()) {
                        if (type == "movie") {
                            sendComment(type, commentsResponse[positionIndex].movieId!!)
                        } else {
                            sendComment(type, commentsResponse[positionIndex].seriesId!!)
                        }
                    } else {
                        if (type == "movie") {
                            sendComment(type, itemID)
                        } else {
                            sendComment(type, itemID)
                        }
                    }
                    hideKeyboard()
                    requireView().findViewById<RelativeLayout>(R.id.relativeLayoutReply).visibility =
                        View.GONE
                } else {
                    // In reply mode the parent comment's own id is sent. Moving focus to the list
                    // takes it away from the input field.
                    if (type == "movie") {
                        sendReplyComment(type, commentsResponse[positionIndex].id)
                    } else {
                        sendReplyComment(type, commentsResponse[positionIndex].id)
                    }
                    hideKeyboard()
                    requireView().findViewById<RelativeLayout>(R.id.relativeLayoutReply).visibility =
                        View.GONE
                    requireView().findViewById<RecyclerView>(R.id.recyclerViewComment)
                        .requestFocus()
                }
                // Clearing here is safe for both paths, because sendComment and sendReplyComment
                // have already read the text before they launch their coroutines.
                requireView().findViewById<AppCompatEditText>(R.id.edtTxtComment).setText("")

            }
            // Cancelling a reply goes back to top-level mode, hides the reply banner and clears
            // whatever was typed.
            R.id.imgViewDelete -> {
                stateComment = true
                requireView().findViewById<RelativeLayout>(R.id.relativeLayoutReply).visibility =
                    View.GONE
                requireView().findViewById<AppCompatEditText>(R.id.edtTxtComment).setText("")
            }
        }
    }

    internal fun hideKeyboard() {
        val inputMethodManager: InputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The edit text's window token identifies which window's keyboard to close, and flag 0
        // hides it unconditionally.
        inputMethodManager.hideSoftInputFromWindow(
            requireView().findViewById<AppCompatEditText>(R.id.edtTxtComment).windowToken,
            0
        )
    }

    /**
     * Only the cached USER_INFO is used here: its avatar is loaded into the header image, and
     * nothing happens when the user is not cached. The list argument is not read.
     */
    internal fun fillPage(commentsResponse: MutableList<CommentsResponse>?) {
        if (Hawk.get<AuthUserResponse>("USER_INFO") != null) {
            authUserInfo = Hawk.get<AuthUserResponse>("USER_INFO")
            val userImage =
                "https://asset.media.example/avatars/${authUserInfo.avatar}"
            UtilsMethod.setCastGlide(
                userImage,
                requireView().findViewById<CircleImageView>(R.id.circleImageViewAvatar)
            )
        }


    }

    /**
     * This is called after every successful page. The layout manager and adapter are set only
     * once per view, and the whole list is resubmitted each time.
     */
    internal fun initCommentsRecyclerView(commentsResponse: MutableList<CommentsResponse>?) {
        // A null adapter means this is the first call for this view, so the layout manager,
        // animator and adapter are attached once.
        if (requireView().findViewById<RecyclerView>(R.id.recyclerViewComment).adapter == null) {
            val linearLayoutManager = LinearLayoutManager(requireActivity())
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            requireView().findViewById<RecyclerView>(R.id.recyclerViewComment).layoutManager =
                linearLayoutManager
            requireView().findViewById<RecyclerView>(R.id.recyclerViewComment).itemAnimator =
                DefaultItemAnimator()
            requireView().findViewById<RecyclerView>(R.id.recyclerViewComment).adapter =
                commentAdapter
        }
        commentAdapter.setOnItemClickListener(this)
        // ListAdapter ignores submitList when it gets the same list instance it already holds.
        // Because commentsResponse is usually that same instance, the notifyDataSetChanged calls
        // that follow are what force the rows to rebind.
        commentAdapter.submitList(commentsResponse)
        commentAdapter.notifyDataSetChanged()
        requireView().findViewById<RecyclerView>(R.id.recyclerViewComment).adapter?.notifyDataSetChanged()
        // Closes the loading dialog that onViewCreated opened before the first request.
        UtilsMethod.hideLoading(requireActivity())

    }

    private fun removeComment(itemView: View, position: Int) {
        // The id is read before removeAt. If it were read afterwards, the delete request would
        // target the next row's comment. The row is removed locally without waiting for the
        // server's answer.
        deleteComment(type, commentsResponse[position].id)
        commentsResponse.removeAt(position)
        commentAdapter.notifyItemRemoved(position)
        commentAdapter.notifyDataSetChanged()
        // This passes the same instance again, so it is the notify calls above that update the
        // rows.
        commentAdapter.submitList(commentsResponse)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewComment).smoothScrollToPosition(position)
    }
    private fun setReply(itemView: View, position: Int) {
        // The stored position is what the next send uses to pick the parent comment. The banner
        // shows the parent's name after a fixed prefix, and then its text.
        positionIndex = position
        stateComment = false
        requireView().findViewById<RelativeLayout>(R.id.relativeLayoutReply).visibility =
            View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.txtReplayUsername).text =
            "به : " + commentsResponse[position].displayName
        requireView().findViewById<AppCompatTextView>(R.id.txtReplayComment).text =
            commentsResponse[position].comment
        requireView().findViewById<AppCompatEditText>(R.id.edtTxtComment).requestFocus()
        UtilsMethod.openKeyboard(requireActivity())
    }

    /**
     * Takes the displayed count as an integer, lowers it by one and swaps the icons before the
     * request is sent. For example, "5" becomes "4". The request body carries "false".
     */
    private fun setDislikeOnComment(itemView: View, position: Int) {
        val bodyRequest = GsonUtils.toJson(CommentLikeBody("false"))
        val like = itemView.findViewById<AppCompatTextView>(R.id.txtViewLikeCount).text.toString()
            .toInt()
        itemView.findViewById<AppCompatTextView>(R.id.txtViewLikeCount).text =
            (like - 1).toString()
        itemView.findViewById<AppCompatImageView>(R.id.imgViewLikeSelected).visibility =
            View.GONE
        itemView.findViewById<AppCompatImageView>(R.id.imgViewLikeUnselected).visibility =
            View.VISIBLE

        setLike(type, commentsResponse[position].id, bodyRequest)
    }

    /**
     * Mirror of setDislikeOnComment: the count goes up by one, for example "5" becomes "6", the
     * selected icon is shown, and the body carries "true".
     */
    private fun setLikeOnComment(itemView: View, position: Int) {
        val bodyRequest = GsonUtils.toJson(CommentLikeBody("true"))
        val like = itemView.findViewById<AppCompatTextView>(R.id.txtViewLikeCount).text.toString()
            .toInt()
        itemView.findViewById<AppCompatTextView>(R.id.txtViewLikeCount).text =
            (like + 1).toString()
        itemView.findViewById<AppCompatImageView>(R.id.imgViewLikeSelected).visibility =
            View.VISIBLE
        itemView.findViewById<AppCompatImageView>(R.id.imgViewLikeUnselected).visibility =
            View.GONE
        Timber.d("onCreate: $type, id:  ${commentsResponse[position].id}")

        setLike(type, commentsResponse[position].id, bodyRequest)
    }

    /**
     * Reloads from page 1. Its only caller is sendComment's failure branch.
     */
    private fun updateComment() {
        pageIndex = 1
        getComments(type, itemID, 1, 10)
    }

    /**
     * The value passed in is used as the id of the comment whose replies are fetched.
     */
    internal fun updateReplyComment(data: Int) {
        getReplyComment(type, data)
    }

    /**
     * On failure the bottom progress bar is hidden, so a later scroll can show it again, and the
     * error is logged.
     */
    private fun getComments(type: String, id: Int, page: Int, limit: Int) {
        CoroutineScope(coroutineContext).launch {
            try {
                // GetCommentsObserver advances pageIndex and fills the list: page 1 replaces it,
                // later pages append.
                GetCommentsCoroutine(this@CommentFragment, type, id, page, limit).start()
            } catch (e: Exception) {
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                    View.INVISIBLE
                Timber.e("getComments error: ${e.localizedMessage}")
            }
        }
    }

    /**
     * Sends the delete request for one comment or reply id. The callers have already removed that
     * row from the list themselves.
     */
    private fun deleteComment(type: String, id: Int) {
        CoroutineScope(coroutineContext).launch {
            try {
                DeleteCommentCoroutine(this@CommentFragment, type, id).start()
            } catch (e: Exception) {
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                    View.INVISIBLE
                Timber.e("deleteComment error: ${e.localizedMessage}")
            }
        }
    }

    private fun setLike(type: String, id: Int, answer: String) {
        CoroutineScope(coroutineContext).launch {
            try {
                // A new observer is registered for each tap, with the fragment as the lifecycle
                // owner. The observer stops receiving updates when the fragment is destroyed.
                viewModel.setLike(type, id, answer)
                    .observe(this@CommentFragment, CommentFragmentSetLikeObserver(this@CommentFragment))
            } catch (e: Exception) {
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                    View.INVISIBLE
                Timber.e("setLike error: ${e.localizedMessage}")
            }
        }
    }

    private fun sendComment(type: String, id: Int) {
        // Top-level mode is restored first. The text is read right away, before the coroutine
        // starts, because the caller clears the field straight after this call returns.
        stateComment = true
        val comment =
            requireView().findViewById<AppCompatEditText>(R.id.edtTxtComment).text.toString()
        CoroutineScope(coroutineContext).launch {
            try {
                // The result goes to CommentFragmentSendCommentObserver, which tells the user the
                // comment is published after approval.
                CommentFragmentSendCommentLambda(this@CommentFragment, type, id, comment)()
            } catch (e: Exception) {
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                    View.INVISIBLE
                // A failed send reloads page 1, so the list shows what the server holds.
                updateComment()
                Timber.e("sendComment error: ${e.localizedMessage}")
            }
        }
    }

    /**
     * Here the field is cleared as soon as the text has been read, and a failure is only logged.
     */
    private fun sendReplyComment(type: String, id: Int) {
        val comment =
            requireView().findViewById<AppCompatEditText>(R.id.edtTxtComment).text.toString()
        requireView().findViewById<AppCompatEditText>(R.id.edtTxtComment).setText("")
        CoroutineScope(coroutineContext).launch {
            try {
                // id here is the parent comment's id; CommentFragmentSendReplyCommentObserver
                // handles the result.
                CommentFragmentSendReplyCommentLambda(this@CommentFragment, type, id, comment)()
            } catch (e: Exception) {
                Timber.e("sendReplyComment error: ${e.localizedMessage}")
            }
        }
    }

    /**
     * Clears the input, then fetches the replies of comment id through GetReplyCommentCoroutine.
     */
    private fun getReplyComment(type: String, id: Int) {
        requireView().findViewById<AppCompatEditText>(R.id.edtTxtComment).setText("")
        CoroutineScope(coroutineContext).launch {
            try {
                GetReplyCommentCoroutine(this@CommentFragment, type, id).start()
            } catch (e: Exception) {
                Timber.e("getReplyComment error: ${e.localizedMessage}")
            }
        }
    }

    private fun setOnClickListener() {
        requireView().findViewById<AppCompatImageView>(R.id.imgSend).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.imgViewDelete)
            .setOnClickListener(this)
        // Tapping anywhere in the input row opens the keyboard, even when the edit text itself was
        // not hit.
        requireView().findViewById<RelativeLayout>(R.id.layoutComment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                UtilsMethod.openKeyboard(requireActivity())
            }

        })

    }

    override fun onLikeClick(position: Int, itemView: View) {
        // Each row action is blocked without a stored TOKEN. Instead, an error snackbar is shown
        // on the root view.
        if (Hawk.get<String>("TOKEN") == null) {
            UtilsMethod.showErrorSnackBar(
                "ابتدا وارد شوید",
                requireView().findViewById(
                    R.id.root
                ),
                requireActivity()
            )
        } else {
            setLikeOnComment(itemView, position)
        }
    }

    override fun onDisLikeClick(position: Int, itemView: View) {
        if (Hawk.get<String>("TOKEN") == null) {
            UtilsMethod.showErrorSnackBar(
                "ابتدا وارد شوید",
                requireView().findViewById(
                    R.id.root
                ),
                requireActivity()
            )
        } else {
            setDislikeOnComment(itemView, position)
        }
    }

    override fun onReplyClick(position: Int, itemView: View) {
        if (Hawk.get<String>("TOKEN") == null) {
            UtilsMethod.showErrorSnackBar(
                "ابتدا وارد شوید",
                requireView().findViewById(
                    R.id.root
                ),
                requireActivity()
            )
        } else {
            setReply(itemView, position)
        }
    }

    override fun onDeleteCommentClick(position: Int, itemView: View) {
        if (Hawk.get<String>("TOKEN") == null) {
            UtilsMethod.showErrorSnackBar(
                "ابتدا وارد شوید",
                requireView().findViewById(
                    R.id.root
                ),
                requireActivity()
            )
        } else {
            removeComment(itemView, position)
        }
    }

    /**
     * Hides the spoiler cover of the tapped row so its text can be read. The SubCommentAdapter
     * argument is not used.
     */
    override fun onButtonReading(position: Int, itemView: View, subCommentAdapter: SubCommentAdapter) {
        itemView.findViewById<ConstraintLayout>(R.id.relativeLayoutSpoilComment).visibility =
            View.GONE
    }

    /**
     * CommentAdapter registers itself as each SubCommentAdapter's listener and forwards reply
     * events to onSubLikeClick, onSubDisLikeClick and onDeleteReplyCommentClick, so these direct
     * callbacks stay empty.
     */
    override fun onSubSetDisLikeClick(position: Int, binding: View, parentPosition: Int) {}

    override fun onSubSetLikeClick(position: Int, binding: View, parentPosition: Int) {

    }

    override fun onSubDisLikeClick(position: Int, commentView: View, subCommentView: View, parentPosition: Int) {
        if (Hawk.get<String>("TOKEN") == null) {
            UtilsMethod.showErrorSnackBar(
                "ابتدا وارد شوید",
                requireView().findViewById(
                    R.id.root
                ),
                requireActivity()
            )
        } else {
            // The reply is found by parentPosition first and then by position within that
            // comment's replies. For example, parentPosition 2 and position 0 target
            // commentsResponse[2].replies[0]. commentView is not used.
            val bodyRequest = GsonUtils.toJson(CommentLikeBody("false"))
            val like =
                    subCommentView.findViewById<AppCompatTextView>(R.id.txt_view_sub_like_count).text.toString()
                        .toInt()
            subCommentView.findViewById<AppCompatTextView>(R.id.txt_view_sub_like_count).text =
                (like - 1).toString()
            subCommentView.findViewById<AppCompatImageView>(R.id.imgViewSubLikeSelected).visibility =
                View.GONE
            subCommentView.findViewById<AppCompatImageView>(R.id.imgViewSubLikeUnselected).visibility =
                View.VISIBLE
            setLike(
                type,
                commentsResponse[parentPosition].replies?.get(position)?.id!!,
                bodyRequest
            )
        }
    }

    override fun onSubLikeClick(position: Int, commentView: View, subCommentView: View, parentPosition: Int) {
        if (Hawk.get<String>("TOKEN") == null) {
            UtilsMethod.showErrorSnackBar(
                "ابتدا وارد شوید",
                requireView().findViewById(
                    R.id.root
                ),
                requireActivity()
            )
        } else {
            // Same lookup as onSubDisLikeClick, but the selected icon is shown and the displayed
            // count goes up by one before "true" is sent.
            subCommentView.findViewById<AppCompatImageView>(R.id.imgViewSubLikeUnselected).visibility =
                View.GONE
            subCommentView.findViewById<AppCompatImageView>(R.id.imgViewSubLikeSelected).visibility =
                View.VISIBLE
            val bodyRequest = GsonUtils.toJson(CommentLikeBody("true"))
            val like =
                    subCommentView.findViewById<AppCompatTextView>(R.id.txt_view_sub_like_count).text.toString()
                        .toInt()
            subCommentView.findViewById<AppCompatTextView>(R.id.txt_view_sub_like_count).text =
                (like + 1).toString()
            setLike(
                type,
                commentsResponse[parentPosition].replies?.get(position)?.id!!,
                bodyRequest
            )
        }
    }

    override fun onSubDeleteClick(position: Int, parentPosition: Int) {
    }

    override fun onDeleteReplyCommentClick(position: Int, itemView: View, parentPosition: Int) {
        if (Hawk.get<String>("TOKEN") == null) {
            UtilsMethod.showErrorSnackBar(
                "ابتدا وارد شوید",
                requireView().findViewById(
                    R.id.root
                ),
                requireActivity()
            )
        } else {
            // The delete request is sent only when the reply has an id. The reply is removed from
            // the list either way.
            val idComment = commentsResponse[parentPosition].replies?.get(position)?.id
            if (idComment != null) {
                deleteComment(type, idComment)
            }
            (commentsResponse[parentPosition].replies as MutableList?)?.removeAt(position)

            // itemView is the parent comment's row taken from CommentAdapter.currentItemView, so
            // its nested list is the one that holds the removed reply.
            itemView.findViewById<RecyclerView>(R.id.recyclerViewReply).adapter?.notifyItemRemoved(
                position
            )
            commentAdapter.notifyDataSetChanged()
            itemView.findViewById<RecyclerView>(R.id.recyclerViewReply).adapter?.notifyDataSetChanged()
            commentAdapter.submitList(commentsResponse)
            itemView.findViewById<RecyclerView>(R.id.recyclerViewReply).smoothScrollToPosition(position)

        }
    }

}
