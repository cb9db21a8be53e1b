/*
 * Turns a thrown network or parsing exception into a user-facing message string taken from the app
 * resources.
 */
package ir.cyverio.kanape.utils.network

import android.content.Context
import com.google.gson.JsonParseException
import ir.cyverio.kanape.R
import ir.cyverio.kanape.utils.UtilsMethod.makeToast
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ExceptionHandling(val exception: Throwable, val context: Context) {

    fun checkException(): String {
        // Unknown host, refused connection and socket timeout all share the same connection
        // message; a Gson JsonParseException gets the server-mismatch message.
        return when (exception) {
            is UnknownHostException -> {
                context.getString(R.string.connection_time_out)
            }
            is ConnectException -> {
                context.getString(R.string.connection_time_out)
            }
            is SocketTimeoutException -> {
                context.getString(R.string.connection_time_out)
            }
            is JsonParseException -> {
                context.getString(R.string.server_error_not_match)
            }
            else -> {
                // Any other exception is toasted here only if it has a message, and an empty
                // string is returned, so no resource text is produced for it.
                exception.message?.let {
                    makeToast(context, it)
                }
                ""
            }
        }
    }
}
