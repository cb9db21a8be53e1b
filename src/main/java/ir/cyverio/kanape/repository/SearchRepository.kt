/*
 * Runs a paged, sorted search through the injected service and returns the outcome in a fresh
 * LiveData, making the request off the main thread and setting the value on it.
 */
package ir.cyverio.kanape.repository

import androidx.lifecycle.MutableLiveData
import ir.cyverio.kanape.api.AppService
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.awaitResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class SearchRepository @Inject constructor(
    private val appService: AppService
) {
    suspend fun requestSearch(
        text: String,
        limit: Int,
        page: Int,
        itemSort: String,
        sortType: String
    ) : MutableLiveData<DefaultResult<BaseListResponse<Item>>> {
        val data = MutableLiveData<DefaultResult<BaseListResponse<Item>>>()
        withContext(Dispatchers.Default) {
            // All five arguments reach the service unchanged, and no paging or sort values are
            // checked here.
            val contentList =
                appService.requestSearch(text, limit, page, itemSort, sortType).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
        }
        // Callers receive a LiveData whose value is already set rather than one that fills in
        // later.
        return data
    }

}
