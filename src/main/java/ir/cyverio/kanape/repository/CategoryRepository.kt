/*
 * Wraps four AppService requests so each returns a new MutableLiveData already holding the
 * request's DefaultResult. Every method follows the same order: create the LiveData, move to
 * Dispatchers.Default, await the call with awaitResult, switch to the main dispatcher to set the
 * value, then return the LiveData. Nothing is kept between calls; the injected service is the only
 * shared field.
 */
package ir.cyverio.kanape.repository

import androidx.lifecycle.MutableLiveData
import ir.cyverio.kanape.api.AppService
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.CategoryListResponse
import ir.cyverio.kanape.models.response.FirstPageResponse
import ir.cyverio.kanape.models.response.LoadMoreItemMainPage
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.awaitResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One instance, and so one AppService, is shared wherever this repository is injected.
 */
@Singleton
class CategoryRepository @Inject constructor(private val appService: AppService) {
    /**
     * The value is set before the method returns, so an observer attached to the returned LiveData
     * receives the result immediately rather than waiting.
     */
    suspend fun getCategoryPage(): MutableLiveData<DefaultResult<BaseResponse<FirstPageResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<FirstPageResponse>>>()
        return withContext(Dispatchers.Default) {
            val contentList = appService.getCategoryPage().awaitResult()
            // LiveData values must be set on the main thread
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            // This line runs only after the main-thread assignment completes, so the outer
            // withContext yields the LiveData with its value in place.
            data
        }
    }

    /**
     * All five arguments go to AppService unchanged and in the same order; page, limits and the
     * sort strings are not checked here.
     */
    suspend fun getCustomCategoryList(
        category_id: Int,
        limits: Int,
        page: Int,
        item_sort: String,
        sort_type: String
    ): MutableLiveData<DefaultResult<BaseListResponse<CategoryListResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseListResponse<CategoryListResponse>>>()
        return withContext(Dispatchers.Default) {
            val contentList =
                appService.getCustomCategoryList(category_id, limits, page, item_sort, sort_type)
                    .awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            data
        }
    }

    /**
     * Has the same response type as getCategoryPage, but the page is chosen by pageId.
     */
    suspend fun getPageItems(
        pageId: Int
    ): MutableLiveData<DefaultResult<BaseResponse<FirstPageResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<FirstPageResponse>>>()
        return withContext(Dispatchers.Default) {
            val contentList = appService.getPageItems(pageId).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            data
        }
    }

    /**
     * Follows the same flow as getCustomCategoryList, but the list items are LoadMoreItemMainPage.
     */
    suspend fun getMorePageItems(
        category_id: Int,
        limits: Int,
        page: Int,
        item_sort: String,
        sort_type: String
    ): MutableLiveData<DefaultResult<BaseListResponse<LoadMoreItemMainPage>>> {
        val data = MutableLiveData<DefaultResult<BaseListResponse<LoadMoreItemMainPage>>>()
        return withContext(Dispatchers.Default) {
            val contentList =
                appService.getMorePageItems(category_id, limits, page, item_sort, sort_type)
                    .awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            data
        }
    }

}
