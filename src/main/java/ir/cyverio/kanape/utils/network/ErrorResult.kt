/*
 * Common contract for failed results, exposing the throwable behind the failure.
 */
package ir.cyverio.kanape.utils.network

interface ErrorResult {
    val exception : Throwable
}
