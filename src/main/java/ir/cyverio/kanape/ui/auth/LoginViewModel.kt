/*
 * Exposes the login, registration, password recovery, user info and push token calls to the
 * screens. Every method is a suspend function that passes its single argument (or none) to one
 * LoginRepository method and returns the MutableLiveData that the repository produces. Callers
 * observe that LiveData for a DefaultResult around the server's BaseResponse. The view model keeps
 * no state of its own, so any order of calls is left to the caller.
 */
package ir.cyverio.kanape.ui.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.models.response.AuthCodeResponse
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.repository.LoginRepository
import ir.cyverio.kanape.utils.network.DefaultResult

import javax.inject.Inject

class LoginViewModel @Inject constructor(
    private val loginRepository: LoginRepository
) : ViewModel() {

    /**
     * getOTPFirst and getOTPSecond go to two separate repository methods, getOtpFirst and
     * getOtpSecond, with the same mobile argument.
     */
    suspend fun getOTPFirst(mobile:String): MutableLiveData<DefaultResult<BaseResponse<AuthCodeResponse>>>{
        return loginRepository.getOtpFirst(mobile)
    }

    /**
     * The result is a BaseResponse<Any>, so callers get no typed payload and can rely only on the
     * DefaultResult state.
     */
    suspend fun verifyMobile(mobile:String): MutableLiveData<DefaultResult<BaseResponse<Any>>>{
        return loginRepository.verifyMobile(mobile)
    }

    suspend fun forget(mobile:String): MutableLiveData<DefaultResult<BaseResponse<AuthCodeResponse>>>{
        return loginRepository.forget(mobile)
    }
    /**
     * Calls setForgetCode, not forget; the argument named mobile is passed on unchanged.
     */
    suspend fun forgetCode(mobile:String): MutableLiveData<DefaultResult<BaseResponse<AuthCodeResponse>>>{
        return loginRepository.setForgetCode(mobile)
    }
    /**
     * Calls setForgetPassword, so this is the recovery password step, distinct from
     * registerPassword below.
     */
    suspend fun setPassword(data:String): MutableLiveData<DefaultResult<BaseResponse<Any>>>{
        return loginRepository.setForgetPassword(data)
    }
    suspend fun getUserInfo(): MutableLiveData<DefaultResult<BaseResponse<AuthUserResponse>>>{
        return loginRepository.getUserInfo()
    }

    suspend fun updateTokenFcm(code:String): MutableLiveData<DefaultResult<BaseResponse<Any>>>{
        return loginRepository.updateTokenFcm(code)
    }

    suspend fun loginUser(mobile:String): MutableLiveData<DefaultResult<BaseResponse<AuthCodeResponse>>>{
        return loginRepository.loginUser(mobile)
    }
    suspend fun getOTPSecond(mobile:String): MutableLiveData<DefaultResult<BaseResponse<AuthCodeResponse>>>{
        return loginRepository.getOtpSecond(mobile)
    }
    suspend fun registerCode(mobile:String): MutableLiveData<DefaultResult<BaseResponse<AuthCodeResponse>>>{
        return loginRepository.registerCode(mobile)
    }
    suspend fun registerPassword(data:String): MutableLiveData<DefaultResult<BaseResponse<Any>>>{
        return loginRepository.registerPassword(data)
    }
}
