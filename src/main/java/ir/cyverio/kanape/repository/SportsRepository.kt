/*
 * Wraps four service calls so that each runs on a background dispatcher, waits for the call's
 * DefaultResult and hands it back inside a MutableLiveData. Every method follows the same path:
 * create an empty LiveData, switch to Dispatchers.Default, await the service call, switch to
 * Dispatchers.Main to store the result, then return the LiveData. No state is shared between
 * calls, and each call gets a fresh LiveData.
 */
package ir.cyverio.kanape.repository

import androidx.lifecycle.MutableLiveData
import ir.cyverio.kanape.api.AppService
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.AddWatchResponse
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.models.response.FirstPageResponse
import ir.cyverio.kanape.models.response.LoadMoreItemMainPage
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.awaitResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Singleton scope means one instance, and so one AppService, serves every class that injects this
 * repository.
 */
@Singleton
class SportsRepository @Inject constructor(private val appService: AppService) {


    suspend fun getPageItems(pageId: Int): MutableLiveData<DefaultResult<BaseResponse<FirstPageResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<FirstPageResponse>>>()
        return withContext(Dispatchers.Default) {
            val contentList = appService.getPageItems(pageId).awaitResult()
            withContext(Dispatchers.Main) {
                // LiveData.setValue must run on the main thread, so the result is stored only
                // after switching to Main; calling it from Default would throw.
                data.value = contentList
            }

            // Returned after the value is set, so observers attached later still get this single
            // result; nothing here updates the LiveData again.
            data
        }
    }

    /**
     * item_sort and sort_type are passed to the service unchanged.
     */
    suspend fun getMorePageItems(category_id: Int, limits: Int, page: Int, item_sort: String, sort_type: String): MutableLiveData<DefaultResult<BaseListResponse<LoadMoreItemMainPage>>> {
        val data = MutableLiveData<DefaultResult<BaseListResponse<LoadMoreItemMainPage>>>()
        return withContext(Dispatchers.Default) {
            val contentList = appService.getMorePageItems(category_id, limits, page, item_sort, sort_type).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }

            data
        }
    }

    suspend fun getUserInfo(): MutableLiveData<DefaultResult<BaseResponse<AuthUserResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<AuthUserResponse>>>()
        return withContext(Dispatchers.Default) {
            val contentList = appService.getUserInfo().awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }

            data
        }
    }

    /**
     * lastSecond is a String here and goes to the service unchanged.
     */
    suspend fun addWatch(movieId: Int, lastSecond: String): MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>>()
        return withContext(Dispatchers.Default) {
            val contentList = appService.addWatch(movieId, lastSecond).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }

            data
        }
    }
}
