/*
 * Sends a scanned code through the injected service and returns the outcome in a new LiveData for
 * each call, while one repository instance is shared through injection.
 */
package ir.cyverio.kanape.repository

import androidx.lifecycle.MutableLiveData
import ir.cyverio.kanape.api.AppService
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.awaitResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class ScannerRepository @Inject constructor(
    private val appService: AppService
) {
    suspend fun sendQrCode(code : String) : MutableLiveData<DefaultResult<BaseResponse<Any>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<Any>>>()
        withContext(Dispatchers.Default) {
            val contentList = appService.sendQrCode(code).awaitResult()
            // Setting LiveData.value is allowed only on the main thread, so the code switches
            // there before setting the result.
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
        }
        // The LiveData already holds the result here, because withContext suspends until both
        // blocks finish.
        return data
    }

}
