package net.jalvovia

import hk.b0_2
import hk.z_2
import qj.c0_2
import qj.e0_2
import wj.f_2

/**
 * 요청을 기록하고 응답을 읽는 코덱입니다.
 */
interface Exchange {
    fun writeRequestHeaders(request: c0_2)

    fun createRequestBody(request: c0_2, contentLength: Long): z_2

    fun flushRequest()

    fun finishRequest()

    /**
     * With expectContinue true, a null result lets the caller go on and write the body.
     */
    fun readResponseHeaders(expectContinue: Boolean): e0_2.a_2?

    fun reportedContentLength(response: e0_2): Long

    fun openResponseBody(response: e0_2): b0_2

    fun cancel()

    fun getConnection(): f_2
}
