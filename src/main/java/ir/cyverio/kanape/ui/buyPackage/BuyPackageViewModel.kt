/*
 * Forwards package listing, single package details, discount code lookup and purchase URL requests
 * to BuyPackageRepository without changing the arguments. It returns the repository's
 * MutableLiveData for callers to observe and keeps no state. The listing is wrapped in a
 * BaseListResponse, while each other call yields one BuyPackageResponse inside a BaseResponse.
 */
package ir.cyverio.kanape.ui.buyPackage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import ir.cyverio.kanape.api.response.BaseListResponse
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.BuyPackageResponse
import ir.cyverio.kanape.repository.BuyPackageRepository
import ir.cyverio.kanape.utils.network.DefaultResult

import javax.inject.Inject

class BuyPackageViewModel @Inject constructor(
    private val buyPackageRepository: BuyPackageRepository
) : ViewModel() {

    suspend fun getBuyPackage()
            : MutableLiveData<DefaultResult<BaseListResponse<BuyPackageResponse>>>{
        return buyPackageRepository.getBuyPackage()
    }

    suspend fun getBuyPackageDetails(packageId:Int)
            : MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>>{
        return buyPackageRepository.getBuyPackageDetails(packageId)
    }

    suspend fun getDiscountInfo(packageId: Int,code:String)
            : MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>>{
        return buyPackageRepository.getDiscountInfo(packageId, code)
    }
    /**
     * This takes the same package id and code pair as getDiscountInfo, so a code the caller has
     * already checked can be passed on here unchanged.
     */
    suspend fun getBuyUrl(packageId: Int,discountCode:String)
            : MutableLiveData<DefaultResult<BaseResponse<BuyPackageResponse>>>{
        return buyPackageRepository.getBuyUrl(packageId, discountCode)
    }

}
