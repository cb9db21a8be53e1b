/*
 * Wraps four package-purchase calls on AppService so that each one returns a LiveData already
 * holding its result. Every method builds a new MutableLiveData and runs the service call and
 * awaitResult on Dispatchers.Default. It then switches to Main to store the result and hands the
 * LiveData back. No state is shared between calls, so each caller observes only its own result.
 */
package ir.cyverio.kanape.repository

import androidx.lifecycle.MutableLiveData
import ir.cyverio.kanape.api.AppService
import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.BuyPackageResponse
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.awaitResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The only field is the injected service, so this single instance keeps no state between requests.
 */
@Singleton
class BuyPackageRepository @Inject constructor(
    private val appService: AppService
) {

    /**
     * Returns the whole package list; a new LiveData is made on every call.
     */
    suspend fun getBuyPackage(): MutableLiveData<DefaultResult<BaseListResponse<BuyPackageResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseListResponse<BuyPackageResponse>>>()
        return withContext(Dispatchers.Default) {
            val contentList = appService.getBuyPackage().awaitResult()
            // LiveData.setValue must run on the main thread, so the write switches there instead
            // of staying on Default.
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            // The value was set synchronously above, so observers see it as soon as they attach.
            return@withContext data
        }
    }

    /**
     * The packageId is forwarded as given; the response wraps one package rather than a list.
     */
    suspend fun getBuyPackageDetails(packageId: Int): MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>>()
        return withContext(Dispatchers.Default) {
            val contentList = appService.getBuyPackageDetails(packageId).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            return@withContext data
        }
    }


    /**
     * The code is passed to the service unchanged.
     */
    suspend fun getDiscountInfo(packageId: Int, code: String): MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>>()
        return withContext(Dispatchers.Default) {
            val contentList = appService.getDiscountInfo(packageId, code).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            return@withContext data
        }
    }


    /**
     * Follows the same Default-then-Main sequence as the other methods, passing packageId and
     * discountCode straight to the service.
     */
    suspend fun getBuyUrl(packageId: Int, discountCode: String): MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>> {
        val data = MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>>()
        return withContext(Dispatchers.Default) {
            val contentList = appService.getBuyUrl(packageId, discountCode).awaitResult()
            withContext(Dispatchers.Main) {
                data.value = contentList
            }
            return@withContext data
        }
    }


}
