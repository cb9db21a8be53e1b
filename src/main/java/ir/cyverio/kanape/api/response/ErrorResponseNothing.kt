/*
 * Kotlin code can never construct this class, because no value of type Nothing exists to pass as
 * k.
 */
package ir.cyverio.kanape.api.response

class ErrorResponseNothing(val k: Nothing)
