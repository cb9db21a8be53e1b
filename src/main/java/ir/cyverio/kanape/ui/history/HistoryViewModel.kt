/*
 * Gives the activity access to history data by forwarding each call to HistoryRepository. Each
 * suspend method returns the repository's LiveData of a DefaultResult that wraps a list response,
 * one for packages and one for items.
 */
package ir.cyverio.kanape.ui.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.models.response.UserItem
import ir.cyverio.kanape.models.response.UserPackage
import ir.cyverio.kanape.repository.HistoryRepository
import ir.cyverio.kanape.utils.network.DefaultResult
import javax.inject.Inject

class HistoryViewModel @Inject constructor(
    private val historyRepository: HistoryRepository
) : ViewModel() {

    /**
     * Forwards to the repository method getUserOrderdPackages, using the spelling as it is
     * declared there.
     */
    suspend fun getUserOrderedPackages():
            MutableLiveData<DefaultResult<BaseListResponse<UserPackage>>> =
        historyRepository.getUserOrderdPackages()


    suspend fun getUserOrderedItems():
            MutableLiveData<DefaultResult<BaseListResponse<UserItem>>> =
        historyRepository.getUserOrderedItems()

}
