/*
 * Exposes the film and series screen's data calls as suspend functions that each forward their
 * arguments straight to the injected SportsRepository. Each one hands back the repository's
 * MutableLiveData unchanged. The view model holds no state and adds no checks, so callers observe
 * the DefaultResult wrappers directly. Validation and error handling stay with the repository or
 * the caller.
 */
package ir.cyverio.kanape.ui.main.films

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.AddWatchResponse
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.models.response.FirstPageResponse
import ir.cyverio.kanape.models.response.LoadMoreItemMainPage
import ir.cyverio.kanape.repository.SportsRepository
import ir.cyverio.kanape.utils.network.DefaultResult

import javax.inject.Inject

class MoviesSeriesViewModel @Inject constructor(private val sportsRepository: SportsRepository):ViewModel() {

    suspend fun getPageIndex(pageId: Int) : MutableLiveData<DefaultResult<BaseResponse<FirstPageResponse>>> {
        return sportsRepository.getPageItems(pageId)
    }

    /**
     * Arguments are passed positionally, so category_id, limits, page, item_sort and sort_type
     * must line up with the repository method's own parameter order.
     */
    suspend fun getMorePageItems(category_id: Int, limits: Int, page: Int,
                                 item_sort: String,sort_type:String): MutableLiveData<DefaultResult<BaseListResponse<LoadMoreItemMainPage>>>{
        return sportsRepository.getMorePageItems(category_id,limits,page,item_sort,sort_type)
    }
    suspend fun getUserInfo(): MutableLiveData<DefaultResult<BaseResponse<AuthUserResponse>>>{
        return sportsRepository.getUserInfo()
    }

    /**
     * lastSecond is passed on as the caller's String, without parsing or range checks here.
     */
    suspend fun addWatch(movieId:Int,lastSecond:String): MutableLiveData<DefaultResult<BaseResponse<AddWatchResponse>>>{
        return sportsRepository.addWatch(movieId,lastSecond)
    }

}
