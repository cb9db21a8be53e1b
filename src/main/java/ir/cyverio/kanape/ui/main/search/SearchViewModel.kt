/*
 * Forwards a search query, page size, page number, sort field and sort direction straight to
 * SearchRepository and returns the repository's LiveData of wrapped list results unchanged.
 * Because it is a suspend function, callers must invoke it from a coroutine.
 */
package ir.cyverio.kanape.ui.main.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.models.response.Item
import ir.cyverio.kanape.repository.SearchRepository
import ir.cyverio.kanape.utils.network.DefaultResult
import javax.inject.Inject

class SearchViewModel @Inject constructor(private val searchRepository: SearchRepository) : ViewModel(){

    suspend fun requestSearch(
        text: String,
        limit: Int,
        page: Int,
        itemSort: String,
        sortType: String
    ): MutableLiveData<DefaultResult<BaseListResponse<Item>>> {
       return searchRepository.requestSearch(text,limit, page, itemSort, sortType)

    }
}
