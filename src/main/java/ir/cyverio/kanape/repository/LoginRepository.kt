/*
 * Wraps each AppService authentication and account call in a suspend function that hands back a
 * LiveData already holding that call's DefaultResult. Every method takes the same path: it creates
 * a fresh MutableLiveData, moves to Dispatchers.Default, and awaits the call with awaitResult. It
 * then switches to Dispatchers.Main to store the value and returns the holder. Apart from the
 * injected service, no state is shared between calls, so the methods can run in any order and each
 * call yields its own LiveData.
 */
package ir.cyverio.kanape.repository

import androidx.lifecycle.MutableLiveData
import ir.cyverio.kanape.api.AppService
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.AuthCodeResponse
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.awaitResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One instance is shared through injection; it keeps only the AppService reference, so sharing it
 * adds no per-call state.
 */
@Singleton
class LoginRepository @Inject constructor(private val appService: AppService) {
    /**
     * Suspends until the response arrives, so the returned LiveData already holds its value and
     * later observers receive it as the current value. Calling again builds a new LiveData, so
     * observers of an earlier one see no later result.
     */
    suspend  fun getOtpFirst(mobile:String): MutableLiveData<DefaultResult<BaseResponse<AuthCodeResponse>>> {
        // Created before the dispatcher switch and captured by the block below, which fills it and
        // hands it back.
        val contentListResponse = MutableLiveData<DefaultResult<BaseResponse<AuthCodeResponse>>>()
        return   withContext(Dispatchers.Default) {
            // The network wait happens here, off the main thread; whatever awaitResult produces is
            // stored as is, with no check on success or failure.
            val contentList = appService.getOTPFirstAuth(mobile).awaitResult()
            // LiveData.value may only be assigned on the main thread, so this inner switch is
            // required; assigning it here also fills the holder before the method returns.
            withContext(Dispatchers.Main) {
                contentListResponse.value = contentList
            }
            // The last expression of the Default block, so withContext returns this same holder to
            // the caller.
            contentListResponse
        }
    }

    /**
     * Same flow as getOtpFirst but through getOTPSecondAuth; the result type matches, so callers
     * can handle both steps alike.
     */
    suspend  fun getOtpSecond(mobile:String): MutableLiveData<DefaultResult<BaseResponse<AuthCodeResponse>>> {
        val contentListResponse = MutableLiveData<DefaultResult<BaseResponse<AuthCodeResponse>>>()
        return   withContext(Dispatchers.Default) {
            val contentList = appService.getOTPSecondAuth(mobile).awaitResult()
            withContext(Dispatchers.Main) {
                contentListResponse.value = contentList
            }
            contentListResponse
        }
    }

    /**
     * Same flow; the payload type is Any, so callers get no typed body from verifyMobile.
     */
    suspend  fun verifyMobile(mobile:String): MutableLiveData<DefaultResult<BaseResponse<Any>>> {
        val contentListResponse = MutableLiveData<DefaultResult<BaseResponse<Any>>>()
        return   withContext(Dispatchers.Default) {
            val contentList = appService.verifyMobile(mobile).awaitResult()
            withContext(Dispatchers.Main) {
                contentListResponse.value = contentList
            }
            contentListResponse
        }
    }

    /**
     * Same flow; the mobile string reaches loginUser unchanged.
     */
    suspend  fun loginUser(mobile:String): MutableLiveData<DefaultResult<BaseResponse<AuthCodeResponse>>> {
        val contentListResponse = MutableLiveData<DefaultResult<BaseResponse<AuthCodeResponse>>>()
        return   withContext(Dispatchers.Default) {
            val contentList = appService.loginUser(mobile).awaitResult()
            withContext(Dispatchers.Main) {
                contentListResponse.value = contentList
            }
            contentListResponse
        }
    }


    /**
     * Same flow for registerCode, typed like the OTP calls.
     */
    suspend  fun registerCode(mobile:String): MutableLiveData<DefaultResult<BaseResponse<AuthCodeResponse>>> {
        val contentListResponse = MutableLiveData<DefaultResult<BaseResponse<AuthCodeResponse>>>()
        return   withContext(Dispatchers.Default) {
            val contentList = appService.registerCode(mobile).awaitResult()
            withContext(Dispatchers.Main) {
                contentListResponse.value = contentList
            }
            contentListResponse
        }
    }


    /**
     * The data string is passed to registerPassword exactly as given, so any formatting is up to
     * the caller.
     */
    suspend  fun registerPassword(data:String): MutableLiveData<DefaultResult<BaseResponse<Any>>> {
        val contentListResponse = MutableLiveData<DefaultResult<BaseResponse<Any>>>()
        return   withContext(Dispatchers.Default) {
            val contentList = appService.registerPassword(data).awaitResult()
            withContext(Dispatchers.Main) {
                contentListResponse.value = contentList
            }
            contentListResponse
        }
    }


    /**
     * Same flow through forget, typed like the OTP calls.
     */
    suspend  fun forget(mobile:String): MutableLiveData<DefaultResult<BaseResponse<AuthCodeResponse>>> {
        val contentListResponse = MutableLiveData<DefaultResult<BaseResponse<AuthCodeResponse>>>()
        return   withContext(Dispatchers.Default) {
            val contentList = appService.forget(mobile).awaitResult()
            withContext(Dispatchers.Main) {
                contentListResponse.value = contentList
            }
            contentListResponse
        }
    }


    /**
     * Calls forgetCode; only the method name differs from the service call.
     */
    suspend  fun setForgetCode(mobile:String): MutableLiveData<DefaultResult<BaseResponse<AuthCodeResponse>>> {
        val contentListResponse = MutableLiveData<DefaultResult<BaseResponse<AuthCodeResponse>>>()
        return   withContext(Dispatchers.Default) {
            val contentList = appService.forgetCode(mobile).awaitResult()
            withContext(Dispatchers.Main) {
                contentListResponse.value = contentList
            }
            contentListResponse
        }
    }


    /**
     * Calls forgetPassword with the raw data string and an untyped payload.
     */
    suspend  fun setForgetPassword(data:String): MutableLiveData<DefaultResult<BaseResponse<Any>>> {
        val contentListResponse = MutableLiveData<DefaultResult<BaseResponse<Any>>>()
        return   withContext(Dispatchers.Default) {
            val contentList = appService.forgetPassword(data).awaitResult()
            withContext(Dispatchers.Main) {
                contentListResponse.value = contentList
            }
            contentListResponse
        }
    }


    /**
     * Takes no argument, so nothing here chooses which user's details come back.
     */
    suspend  fun getUserInfo(): MutableLiveData<DefaultResult<BaseResponse<AuthUserResponse>>> {
        val contentListResponse = MutableLiveData<DefaultResult<BaseResponse<AuthUserResponse>>>()
        return   withContext(Dispatchers.Default) {
            val contentList = appService.getUserInfo().awaitResult()
            withContext(Dispatchers.Main) {
                contentListResponse.value = contentList
            }
            contentListResponse
        }
    }


    /**
     * Same flow through updateFcmToken, with an untyped payload.
     */
    suspend  fun updateTokenFcm(updateTokenFcm:String): MutableLiveData<DefaultResult<BaseResponse<Any>>> {
        val contentListResponse = MutableLiveData<DefaultResult<BaseResponse<Any>>>()
        return   withContext(Dispatchers.Default) {
            val contentList = appService.updateFcmToken(updateTokenFcm).awaitResult()
            withContext(Dispatchers.Main) {
                contentListResponse.value = contentList
            }
            contentListResponse
        }
    }


}
