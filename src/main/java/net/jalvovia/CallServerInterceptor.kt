/*
 * Sends one HTTP request through the exchange taken from the chain and returns the response built
 * from what comes back. The send phase handles an Expect: 100-continue header and writes the body
 * in duplex or buffered form. When exchange.k() is true, it holds a send IOException instead of
 * throwing it. The read phase reads a builder, reads again once after an informational code,
 * rebuilds the response through B().b(...) and rejects a 204 or 205 that reports a positive
 * length.
 */
package net.jalvovia

import hk.p_2
import java.io.IOException
import java.net.ProtocolException
import qj.e0_2
import qj.w_2
import net.jalvovia.f_2
import net.jalvovia.g_2

/** 요청을 네트워크에 기록하고 응답을 읽는 인터셉터입니다. */
class CallServerInterceptor(private val forWebSocket: Boolean) : w_2 {

    override fun intercept(chain: w_2.a_2): e0_2 {
        val realChain = chain as g_2
        // A null from g() fails here with a NullPointerException before anything is sent.
        val exchange = realChain.g()!!
        val request = realChain.i()
        val requestBody = request.a()
        // Taken once before sending and reused by both response builds, so a re-read after an
        // informational code keeps this time.
        val sentRequestMillis = System.currentTimeMillis()

        // Makes t() run at most once, whichever of its three call sites is reached first.
        var invokeStartEvent = true
        var responseBuilder: e0_2.a_2? = null
        var sendRequestException: IOException? = null
        try {
            exchange.w(request)
            // The body path runs only when f_2.b accepts request.h() and a body exists. Otherwise
            // p() is called and nothing is written.
            if (f_2.b(request.h()) && requestBody != null) {
			  // With Expect: 100-continue in any letter case, r(true) is called before any body is
			  // written. A non-null result routes to the else branch, so the body is never
			  // written.
			  if ("100-continue".equals(request.d("Expect"), ignoreCase = true)) {
				exchange.f()
				responseBuilder = exchange.r(true)
				exchange.t()
				invokeStartEvent = false
			}
                if (responseBuilder == null) {
                    if (requestBody.isDuplex()) {
// '동시' 요청을 통해 본문 데이터를 스트리밍합니다.
                        exchange.f()
                        requestBody.writeTo(p_2.c(exchange.c(request, true)))
                    } else {
// 전체 요청 본문을 기록하고 닫습니다.
                        val bufferedRequestBody = p_2.c(exchange.c(request, false))
                        requestBody.writeTo(bufferedRequestBody)
                        bufferedRequestBody.close()
                    }
                } else {
                    // Reached only when r(true) returned a builder. In that case o() is also
                    // called when h().w() is false.
                    exchange.p()
                    if (!exchange.h().w()) {
                        exchange.o()
                    }
                }
            } else {
                exchange.p()
            }
            // Duplex bodies skip e(), while every other request, including one without a body,
            // calls it.
            if (requestBody == null || !requestBody.isDuplex()) {
                exchange.e()
            }
        } catch (e: IOException) {
            // zj.a_2, and any failure where k() is false, propagate at once. Otherwise the error
            // is held and a response is still read. If that read succeeds, the held error is
            // dropped.
            if (e is zj.a_2) {
                throw e
            }
            if (!exchange.k()) {
                throw e
            }
            sendRequestException = e
        }

        try {
            if (responseBuilder == null) {
                responseBuilder = exchange.r(false)!!
                if (invokeStartEvent) {
                    exchange.t()
                    invokeStartEvent = false
                }
            }
            var response = responseBuilder
				   .s(request)
				   .i(exchange.h().s())
				   .t(sentRequestMillis)
				   .q(System.currentTimeMillis())
				   .c()
            var code = response.e()
            // Example: code 100 causes exactly one more read. Code 101 is not informational here,
            // so it can reach the WebSocket branch. A second informational code after the re-read
            // stays as the final code.
            if (code.isInformational()) {
                responseBuilder = exchange.r(false)!!
                if (invokeStartEvent) {
                    exchange.t()
                    invokeStartEvent = false
                }
                response = responseBuilder
						.s(request)
						.i(exchange.h().s())
						.t(sentRequestMillis)
						.q(System.currentTimeMillis())
						.c()
                code = response.e()
            }

            exchange.s(response)

            val response2 = if (forWebSocket && code == 101) {
// Connection is upgrading, but we need to ensure interceptors see a non-null response body.
				response.B().b(sj.e_2.c).c()
            } else {
				response.B().b(exchange.q(response)).c()
            }

            if ("close".equals(response2.k0().d("Connection"), ignoreCase = true) ||
					"close".equals(response2.s("Connection"), ignoreCase = true)) {
                exchange.o()
            }
            // Elvis binds tighter than >, so a missing body counts as -1 and passes. For example,
            // a 204 reporting length 12 throws.
            if ((code == 204 || code == 205) && response2.a()?.contentLength() ?: -1L > 0L) {
                throw ProtocolException(
                        "HTTP $code had non-zero Content-Length: ${response2.a()?.contentLength()}")
            }
            return response2
        } catch (e: IOException) {
            // A held send failure takes precedence: it is rethrown with this read failure attached
            // as suppressed.
            if (sendRequestException != null) {
                sendRequestException.addSuppressed(e)
                throw sendRequestException
            }
            throw e
        }
    }

    private fun Int.isInformational(): Boolean = this == 100 || this in 102..199 // 102 ~ 199
}
