package ir.cyverio.kanape.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever result and hands it to the listener set by initSMSListener: the whole
 * message text on success (the listener takes the code out of it), or an error text on timeout.
 */
class SMSBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS ->
                smsListener?.onSuccess(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE))
            CommonStatusCodes.TIMEOUT ->
                smsListener?.onError("SMS retriever timed out")
        }
    }

    companion object {
        private var smsListener: SMSListener? = null

        @JvmStatic
        fun initSMSListener(listener: SMSListener) {
            smsListener = listener
        }
    }
}
