package ir.cyverio.kanape.utils

import android.content.Context

import ir.cyverio.kanape.exception.ApplicationException

/**
 * Input rules of the auth screens. Each returns normally when the input passes and throws
 * ApplicationException, whose message is the text to show, when it does not.
 */
object ValidatorUtils {

    private const val MIN_PASSWORD_LENGTH = 6
    private const val VERIFY_CODE_LENGTH = 6

    @JvmStatic
    @Throws(ApplicationException::class)
    fun validatMatchPassword(context: Context?, password: String, repeatPassword: String) {
        if (password != repeatPassword) {
            throw ApplicationException(context, ApplicationException.Type.PasswordNotMatch)
        }
    }

    @JvmStatic
    @Throws(ApplicationException::class)
    fun validatePassword(context: Context?, password: String) {
        if (password.isEmpty()) {
            throw ApplicationException(context, ApplicationException.Type.EmptyPassword)
        }
        if (password.length < MIN_PASSWORD_LENGTH) {
            throw ApplicationException(context, ApplicationException.Type.InvalidPassword)
        }
    }

    /**
     * A mobile number is eleven digits starting with 09, e.g. 09121234567.
     */
    @JvmStatic
    @Throws(ApplicationException::class)
    fun validatePhoneNumber(context: Context?, mobile: String) {
        if (mobile.isEmpty()) {
            throw ApplicationException(context, ApplicationException.Type.InputPhoneNumber)
        }
        if (!Regex("09[0-9]{9}").matches(mobile)) {
            throw ApplicationException(context, ApplicationException.Type.InvalidPhoneNumber)
        }
    }

    /**
     * A verify code is exactly six digits.
     */
    @JvmStatic
    @Throws(ApplicationException::class)
    fun isVerifyCodeValide(context: Context?, code: String) {
        if (code.isEmpty()) {
            throw ApplicationException(context, ApplicationException.Type.EmptyField)
        }
        if (code.length != VERIFY_CODE_LENGTH || !code.all { it in '0'..'9' }) {
            throw ApplicationException(context, ApplicationException.Type.InvalidVerifyCode)
        }
    }
}
