/*
 * Callback pair that reports success or failure, each with nullable message text.
 */
package ir.cyverio.kanape.broadcast

interface SMSListener {
    fun onSuccess(message: String?)
    fun onError(message: String?)

}
