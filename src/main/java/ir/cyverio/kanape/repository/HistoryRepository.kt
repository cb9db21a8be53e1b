/*
 * Fetches the user's ordered packages and ordered items and sends user data updates through the
 * injected AppService, handing each result back in a MutableLiveData. Each suspend method awaits
 * its call on Dispatchers.Default, then switches to Dispatchers.Main to set the value. It returns
 * only after that value is set, and the methods share no state beyond appService.
 */
package ir.cyverio.kanape.repository

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import ir.cyverio.kanape.api.AppService
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.UserItem
import ir.cyverio.kanape.models.response.UserPackage
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.awaitResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class HistoryRepository @Inject constructor(private val appService: AppService) {


    @SuppressLint("NullSafeMutableLiveData")
    suspend fun getUserOrderdPackages(): MutableLiveData<DefaultResult<BaseListResponse<UserPackage>>> {

        // A fresh LiveData is made per call, so observers of an earlier result never receive a
        // later one.
        val data: MutableLiveData<DefaultResult<BaseListResponse<UserPackage>>> = MutableLiveData()

        withContext(Dispatchers.Default) {
            val contentList = appService.getUserOrderdPackages().awaitResult()
            withContext(Dispatchers.Main) {
                // LiveData's value setter must run on the main thread, which is why this
                // assignment switches to Dispatchers.Main.
                data.value = contentList
            }
        }
        // Both withContext blocks have completed here, so the returned LiveData already holds the
        // result.
        return data
    }

    @SuppressLint("NullSafeMutableLiveData")
    suspend fun getUserOrderedItems(): MutableLiveData<DefaultResult<BaseListResponse<UserItem>>> {

        val data: MutableLiveData<DefaultResult<BaseListResponse<UserItem>>> = MutableLiveData()

        withContext(Dispatchers.Default) {
            val contentList = appService.getUserOrderedItems().awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
        }
        return data
    }


    @SuppressLint("NullSafeMutableLiveData")
    suspend fun updateUserData(userData: String): MutableLiveData<DefaultResult<BaseResponse<Any>>> {

        val data: MutableLiveData<DefaultResult<BaseResponse<Any>>> = MutableLiveData()

        withContext(Dispatchers.Default) {
            // userData is passed to updateUserInfo as the given string, with no parsing or checks
            // here.
            val contentList = appService.updateUserInfo(userData).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
        }
        return data
    }


}
