/*
 * Connects the comment screen to CommentRepository. Each suspend method passes its arguments
 * straight on and returns the repository's MutableLiveData holding a DefaultResult, which the
 * fragment and its helper classes observe. It keeps no state of its own.
 */
package ir.cyverio.kanape.ui.comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.models.response.CommentsResponse
import ir.cyverio.kanape.models.response.LikeStatusResponse
import ir.cyverio.kanape.repository.CommentRepository
import ir.cyverio.kanape.utils.network.DefaultResult
import javax.inject.Inject

class CommentViewModel @Inject constructor(
    private val commentRepository: CommentRepository
) : ViewModel() {

    /**
     * Returns one page of top-level comments for the item of the given type and id. page and
     * limits are passed on unchanged.
     */
    suspend fun getPageIndex(
        type: String,
        id: Int,
        page: Int,
        limits: Int
    ): MutableLiveData<DefaultResult<BaseListResponse<CommentsResponse>>> {
        return commentRepository.getCommentsItem(type, id, page, limits)
    }

    suspend fun getUserInfo() : MutableLiveData<DefaultResult<BaseResponse<AuthUserResponse>>> {
        return commentRepository.getUserInfo()
    }

    suspend fun setLike(
        type: String,
        id: Int,
        answer: String
    ) : MutableLiveData<DefaultResult<BaseResponse<LikeStatusResponse>>>{
        return commentRepository.setLike(type,id, answer)
    }

    /**
     * The spoil flag is passed on with the comment text, so the comment is stored as a spoiler or
     * not.
     */
    suspend fun setComments(
        type: String,
        id: Int,
        answer: String,
        spoil : Boolean,
    ) : MutableLiveData<DefaultResult<BaseResponse<LikeStatusResponse>>>{
        return commentRepository.setComment(type,id, answer,spoil)
    }

    suspend fun deleteComment(
        type: String,
        id: Int,
    ) : MutableLiveData<DefaultResult<BaseResponse<LikeStatusResponse>>>{
        return commentRepository.deleteComment(type,id)
    }

    /**
     * id is the parent comment's id, as passed by the fragment's reply path.
     */
    suspend fun setReplyComment(
        type: String,
        id: Int,
        answer: String,
        spoil : Boolean,
    ) : MutableLiveData<DefaultResult<BaseResponse<LikeStatusResponse>>>{
        return commentRepository.setReplyComment(type,id, answer,spoil)
    }

    suspend fun getReplyComment(
        type: String,
        id: Int,
    ) : MutableLiveData<DefaultResult<BaseListResponse<CommentsResponse>>>{
        return commentRepository.getReplyComment(type,id)
    }

}
