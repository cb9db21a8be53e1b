/*
 * Thin suspend wrappers over MainRepository for page items, bookmark lists, history and watch
 * progress. Each one returns the repository's LiveData of DefaultResult untouched, and callers
 * observe it to get the outcome.
 */
package ir.cyverio.kanape.ui.main.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.AddWatchResponse
import ir.cyverio.kanape.models.response.Cast
import ir.cyverio.kanape.models.response.FirstPageResponse
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.repository.MainRepository
import ir.cyverio.kanape.utils.network.DefaultResult

import javax.inject.Inject

class MainViewModel @Inject constructor(private val mainRepository: MainRepository) : ViewModel() {


    suspend fun getPageIndex (pageId:Int): MutableLiveData<DefaultResult<BaseResponse<FirstPageResponse>>> {
        return mainRepository.getPageItems(pageId)
    }


    suspend fun getBookMarkList(
        type:String,
        page: Int,
        limit: Int
    ): MutableLiveData<DefaultResult<BaseListResponse<Item>>> {
        // The repository gets limit before page, the reverse of this method's parameters, so page
        // 2 with limit 20 is passed on as 20 then 2.
        return mainRepository.getBookMarkList(type,limit, page)
    }

    suspend fun getCustomCategoryList(
        limit: Int,
        page: Int
    ): MutableLiveData<DefaultResult<BaseListResponse<Item>>> {
        // Despite the method's name, this calls the history list request and forwards limit and
        // page in that order.
        return mainRepository.getHistoryList(limit, page)
    }

    suspend fun addWatch(
        movieId: Int,
        lastSecond:String
    ) : MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>> = mainRepository.addWatch(movieId,lastSecond)


    suspend fun getBookMarkCastList(
        type:String,
        page: Int,
        limit: Int
    ): MutableLiveData<DefaultResult<BaseListResponse<Cast>>> {
        // Same reordering as getBookMarkList: type, then limit, then page.
        return mainRepository.getBookMarkCastList(type,limit, page)
    }
}
