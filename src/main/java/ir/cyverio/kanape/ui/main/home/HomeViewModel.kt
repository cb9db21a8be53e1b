/*
 * Passes the home screen's page request to MainRepository and returns the repository's LiveData
 * unchanged.
 */
package ir.cyverio.kanape.ui.main.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.FirstPageResponse
import ir.cyverio.kanape.repository.MainRepository
import ir.cyverio.kanape.utils.network.DefaultResult

import javax.inject.Inject

class HomeViewModel @Inject constructor(private val mainRepository: MainRepository) : ViewModel() {


    /**
     * Suspends, so it must be called from a coroutine; nothing is cached, so every call asks the
     * repository again.
     */
    suspend fun getPageIndex (pageId:Int): MutableLiveData<DefaultResult<BaseResponse<FirstPageResponse>>> {
        return mainRepository.getPageItems(pageId)
    }
}
