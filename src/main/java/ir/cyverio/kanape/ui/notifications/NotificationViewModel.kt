/*
 * Passes the limit and page of a notification request straight to NotificationRepository and
 * returns its LiveData of results unchanged. Because the method is suspend, callers must run it in
 * a coroutine.
 */
package ir.cyverio.kanape.ui.notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.models.response.NotificationResponse
import ir.cyverio.kanape.repository.NotificationRepository
import ir.cyverio.kanape.utils.network.DefaultResult
import javax.inject.Inject

class NotificationViewModel @Inject constructor(
    private val notificationRepository: NotificationRepository
) : ViewModel() {
    suspend fun getNotifications(
        limit: Int, page: Int
    ): MutableLiveData<DefaultResult<BaseListResponse<NotificationResponse>>> {
        return notificationRepository.getNotifications(limit, page)
    }
}
