/*
 * Common contract for results built from an HTTP reply, exposing the raw OkHttp Response.
 */
package ir.cyverio.kanape.utils.network

import okhttp3.Response

interface ResponseResult {
    val response : Response
}
