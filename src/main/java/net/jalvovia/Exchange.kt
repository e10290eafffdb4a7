/*
 * Declares an OkHttp-typed contract for one request/response exchange. Request-writing and
 * response-reading operations are separate, alongside cancellation and access to the underlying
 * connection. readResponseHeaders may return null.
 */
package net.jalvovia

import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealConnection
import okio.Sink
import okio.Source

/**
 * 요청을 기록하고 응답을 읽는 코덱입니다.
 */
interface Exchange {
    fun writeRequestHeaders(request: Request)

    fun createRequestBody(request: Request, contentLength: Long): Sink

    fun flushRequest()

    fun finishRequest()

    fun readResponseHeaders(expectContinue: Boolean): Response.Builder?

    fun reportedContentLength(response: Response): Long

    fun openResponseBody(response: Response): Source

    fun cancel()

    fun getConnection(): RealConnection
}
