/*
 * Wraps each comment-related call on the injected AppService in a suspend function that runs the
 * request on Dispatchers.Default, stores the awaited DefaultResult in a new MutableLiveData on
 * Dispatchers.Main, and returns that LiveData. No state is kept between calls. Each call builds
 * its own LiveData, so a caller must observe the one that call returned, not an earlier one. The
 * value is assigned before the function returns, so the LiveData already holds the result when the
 * caller first sees it.
 */
package ir.cyverio.kanape.repository

import androidx.lifecycle.MutableLiveData
import ir.cyverio.kanape.api.AppService
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.body.CommentPostModel
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.models.response.CommentsResponse
import ir.cyverio.kanape.models.response.LikeStatusResponse
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.awaitResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One instance is shared through injection, and it holds only the AppService reference.
 */
@Singleton
class CommentRepository
@Inject
constructor(private val appService: AppService){

    suspend fun getCommentsItem(
        type: String,
        id: Int,
        page: Int,
        limits: Int
    ):MutableLiveData<DefaultResult<BaseListResponse<CommentsResponse>>>{
        val data =  MutableLiveData<DefaultResult<BaseListResponse<CommentsResponse>>>()
        return withContext(Dispatchers.Default){
            // page and limits are passed through unchanged with no range checks, so zero or
            // negative values reach the service as given.
            val contentList = appService.getCommentsItem(type = type, page = page, limits = limits, id = id).awaitResult()
            // LiveData.setValue must run on the main thread, so the assignment switches to Main
            // instead of running on the Default worker; postValue would let the function return
            // before the value is set.
            withContext(Dispatchers.Main){
                data.value= contentList
            }
            // As the lambda's last expression this becomes the result of withContext, so the
            // function returns the LiveData only after the Main block has finished.
            data
        }
    }

    suspend fun getUserInfo():MutableLiveData<DefaultResult<BaseResponse<AuthUserResponse>>>{
        val data =  MutableLiveData<DefaultResult<BaseResponse<AuthUserResponse>>>()
        return withContext(Dispatchers.Default){
            val contentList = appService.getUserInfo().awaitResult()
            withContext(Dispatchers.Main){
                data.value= contentList
            }
            data
        }
    }

    suspend fun setLike(
        type: String,
        id: Int,
        answer: String
    ): MutableLiveData<DefaultResult<BaseResponse<LikeStatusResponse>>>{
        val data =  MutableLiveData<DefaultResult<BaseResponse<LikeStatusResponse>>>()
        return withContext(Dispatchers.Default){
            // The response type is LikeStatusResponse, the same type that comment posting,
            // replying and deletion return.
            val contentList = appService.setLike(type = type, id = id, answer = answer).awaitResult()
            withContext(Dispatchers.Main){
                data.value= contentList
            }
            data
        }
    }
    suspend fun setComment(
        type: String,
        id: Int,
        answer: String,
        spoil: Boolean
    ): MutableLiveData<DefaultResult<BaseResponse<LikeStatusResponse>>>{
        val data =  MutableLiveData<DefaultResult<BaseResponse<LikeStatusResponse>>>()
        return withContext(Dispatchers.Default){
            val contentList = appService.setComment(
                type = type,
                id = id,
                body = CommentPostModel(answer, spoil)
            ).awaitResult()
            withContext(Dispatchers.Main){
                data.value= contentList
            }
            data
        }
    }

    suspend fun deleteComment(
        type: String,
        id: Int,
    ): MutableLiveData<DefaultResult<BaseResponse<LikeStatusResponse>>>{
        val data =  MutableLiveData<DefaultResult<BaseResponse<LikeStatusResponse>>>()
        return withContext(Dispatchers.Default){
            // Only type and id go to the service, and no request body is built.
            val contentList = appService.deleteComment(
                type = type,
                id = id
            ).awaitResult()
            withContext(Dispatchers.Main){
                data.value= contentList
            }
            data
        }
    }

    suspend fun setReplyComment(
        type: String,
        id: Int,
        answer: String,
        spoil: Boolean
    ): MutableLiveData<DefaultResult<BaseResponse<LikeStatusResponse>>>{
        val data =  MutableLiveData<DefaultResult<BaseResponse<LikeStatusResponse>>>()
        return withContext(Dispatchers.Default){
            val contentList = appService.setReplyComment(
                type = type,
                id = id,
                body = CommentPostModel(answer, spoil)
            ).awaitResult()
            withContext(Dispatchers.Main){
                data.value= contentList
            }
            data
        }
    }

    suspend fun getReplyComment(
        type: String,
        id: Int
    ):MutableLiveData<DefaultResult<BaseListResponse<CommentsResponse>>>{
        val data =  MutableLiveData<DefaultResult<BaseListResponse<CommentsResponse>>>()
        return withContext(Dispatchers.Default){
            // No page or limit parameters are passed here, unlike getCommentsItem.
            val contentList = appService.getReplyComment(type = type, id = id).awaitResult()
            withContext(Dispatchers.Main){
                data.value= contentList
            }
            data
        }
    }

}
