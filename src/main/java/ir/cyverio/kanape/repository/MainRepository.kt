/*
 * Wraps each AppService network call in a suspend function that awaits the reply off the main
 * thread and returns it inside a new MutableLiveData. Every method takes the same path: create the
 * holder, switch to Dispatchers.Default, await the call, set the value on Dispatchers.Main, then
 * return the holder. No state is kept between calls, so each caller gets its own LiveData and
 * never sees another request's result.
 */
package ir.cyverio.kanape.repository

import androidx.lifecycle.MutableLiveData
import ir.cyverio.kanape.api.AppService
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.AddWatchResponse
import ir.cyverio.kanape.models.response.Cast
import ir.cyverio.kanape.models.response.FirstPageResponse
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.awaitResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The only dependency is the AppService passed in by the injector.
 */
class MainRepository @Inject constructor(private val appService: AppService) {


    /**
     * Returns a holder for the page with the given pageId, already filled with the reply.
     */
    suspend fun getPageItems(pageId: Int): MutableLiveData<DefaultResult<BaseResponse<FirstPageResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<FirstPageResponse>>>()
        return withContext(Dispatchers.Default) {
            // awaitResult suspends until the call ends; its DefaultResult is stored unchanged, so
            // success or failure is read from the value.
            val contentList = appService.getPageItems(pageId).awaitResult()
            // LiveData.value may only be set on the main thread, and withContext waits for the
            // set, so the holder is filled before it is returned.
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            data
        }
    }

    /**
     * Passes limit before page, the order getUserWatchedHistory takes them.
     */
    suspend fun getHistoryList(limit: Int, page: Int): MutableLiveData<DefaultResult<BaseListResponse<Item>>> {
        val data = MutableLiveData<DefaultResult<BaseListResponse<Item>>>()
        return withContext(Dispatchers.Default) {
            val contentList = appService.getUserWatchedHistory(limit, page).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            data
        }
    }

    suspend fun getBookMarkList(
        type: String,
        page: Int,
        limit: Int
    ): MutableLiveData<DefaultResult<BaseListResponse<Item>>> {
        val data =
            MutableLiveData<DefaultResult<BaseListResponse<Item>>>()
        return withContext(Dispatchers.Default) {
            // MainViewModel passes limit into page and page into limit; swapping them back here
            // gives the service its page and limit (page=1&limit=10 for the first page).
            val contentList = appService.getUserBookMarkMoviesList(type, limit, page).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            data
        }
    }

    /**
     * Sends movieId and lastSecond as given; the reply is a single BaseResponse, not a list.
     */
    suspend fun addWatch(
        movieId: Int,
        lastSecond: String
    ): MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>> {
        val data =
            MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>>()
        return withContext(Dispatchers.Default) {
            val contentList = appService.addWatch(movieId, lastSecond).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            data
        }
    }

    /**
     * Same steps as getBookMarkList, but the list holds Cast entries.
     */
    suspend fun getBookMarkCastList(
        type: String,
        page: Int,
        limit: Int
    ): MutableLiveData<DefaultResult<BaseListResponse<Cast>>> {
        val data =
            MutableLiveData<DefaultResult<BaseListResponse<Cast>>>()
        return withContext(Dispatchers.Default) {
            // Swapped back as in getBookMarkList, so the service gets page, then limit.
            val contentList =
                appService.getUserBookMarkCastList(type, limit, page).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            data
        }
    }
}
