/*
 * Reacts to an HTTP error status on screen: 401 clears the stored session and sends the user to
 * login, 530 opens the update screen with the message, and any other code only shows the message
 * as a toast.
 */
package ir.cyverio.kanape.utils.network

import android.content.Context
import android.content.Intent
import com.orhanobut.hawk.Hawk
import ir.cyverio.kanape.ui.update.UpdateActivity
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.UtilsMethod.makeToast

class ErrorHandling(private val code: Int, private val msg : String?, val context : Context) {

    fun checkError() {
        when (code) {
            401 -> {
                // Both stored keys are removed before navigating, so the login flow starts without
                // the old token or user data.
                Hawk.delete("TOKEN")
                Hawk.delete("USER_INFO")
                UtilsMethod.goToLoginSection(context)
                makeToast(context, msg)
            }
            530 -> {
                val intent = Intent(context, UpdateActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("MESSAGE_UPDATE", msg)

                context.startActivity(intent)
            }
            else -> {
                makeToast(context, msg)
            }
        }
    }

}
