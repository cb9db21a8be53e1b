/*
 * Forwards each category-screen request unchanged to the injected CategoryRepository and returns
 * the repository's MutableLiveData, which wraps the response in a DefaultResult. It keeps no state
 * of its own, so every call is a new repository request. All four methods suspend, so they must be
 * called from a coroutine.
 */
package ir.cyverio.kanape.ui.main.game.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.CategoryListResponse
import ir.cyverio.kanape.models.response.FirstPageResponse
import ir.cyverio.kanape.models.response.LoadMoreItemMainPage
import ir.cyverio.kanape.repository.CategoryRepository
import ir.cyverio.kanape.utils.network.DefaultResult

import javax.inject.Inject

class CategoryViewModel @Inject constructor(
    private val mainRepository: CategoryRepository
) : ViewModel() {

    suspend fun getCategoryPage()
            : MutableLiveData<DefaultResult<BaseResponse<FirstPageResponse>>> {
        return mainRepository.getCategoryPage()
    }

    suspend fun getCustomCategoryList(
        category_id: Int,
        limits: Int,
        page: Int,
        item_sort: String,
        sort_type: String
    )
            : MutableLiveData<DefaultResult<BaseListResponse<CategoryListResponse>>> {
        return mainRepository.getCustomCategoryList(category_id, limits, page,item_sort,sort_type)
    }

    /**
     * Delegates to the repository's getPageItems under a different name and gives back the same
     * response type as getCategoryPage.
     */
    suspend fun getPageIndex(
        pageId: Int
    )
            : MutableLiveData<DefaultResult<BaseResponse<FirstPageResponse>>> {
        return mainRepository.getPageItems(pageId)
    }

    /**
     * The five arguments reach the repository unchanged and in the same order.
     */
    suspend fun getMorePageItems(
        category_id: Int,
        limits: Int,
        page: Int,
        item_sort: String,
        sort_type: String
    )
            : MutableLiveData<DefaultResult<BaseListResponse<LoadMoreItemMainPage>>> {
        return mainRepository.getMorePageItems(category_id, limits, page, item_sort, sort_type)
    }
}
