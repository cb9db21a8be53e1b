/*
 * Fetches one page of notifications from the app service and hands the result back wrapped in a
 * LiveData.
 */
package ir.cyverio.kanape.repository

import androidx.lifecycle.MutableLiveData
import ir.cyverio.kanape.api.AppService
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.models.response.NotificationResponse
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.awaitResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class NotificationRepository @Inject constructor(
    private val appService: AppService,
) {
    suspend fun getNotifications(limit: Int, page: Int): MutableLiveData<DefaultResult<BaseListResponse<NotificationResponse>>> {
        val data: MutableLiveData<DefaultResult<BaseListResponse<NotificationResponse>>> = MutableLiveData()
        // Because withContext suspends until its block finishes, the LiveData returned below
        // already holds the response.
        withContext(Dispatchers.Default) {
            val response = appService.getNotifications(limit, page).awaitResult()
            // LiveData.value may only be set on the main thread, so the result is switched there.
            withContext(Dispatchers.Main) {
                data.value = response
            }
        }
        return data
    }
}
