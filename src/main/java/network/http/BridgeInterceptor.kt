/*
 * Sends one request through the chain's exchange and builds the network response. It writes the
 * request, then the body unless headers for a 100-continue request arrive first, and reads the
 * response headers, skipping one interim 100. It then attaches a body, with a fixed placeholder
 * for WebSocket 101 upgrades. A Connection: close header leads to exchange.s(), and a 204 or 205
 * with a positive length fails.
 */
package network.http

import discard.e_2
import java.io.IOException
import java.net.ProtocolException
import app.network.h0_2
import app.network.k_2
import ld.d_2
import network.http.f_2
import network.http.g_2

class BridgeInterceptor(
    private val forWebSocket: Boolean
) : h0_2 {
    @Throws(IOException::class)
    override fun a(chain: h0_2.a_2): k_2 {
        val realChain = chain as g_2
        val exchange = realChain.e!!
        val userRequest = realChain.f_4
        val originalRequest = userRequest.e

        // Captured before anything is sent. Every response built below carries it as the send
        // time, next to a receive time taken at build.
        val sentRequestMillis = System.currentTimeMillis()
        exchange.g(userRequest)

        // Tracks whether exchange.u() has run, so each path below calls it once.
        var invokeStartEvent = true
        var responseBuilder: k_2.a_2? = null
        if (f_2.b(userRequest.c) && originalRequest != null) {
            // If there's a "Expect: 100-continue" header on the request, read the response headers
            // before transmitting the request body; the body is only sent if none were read.
            if ("100-continue".equals(userRequest.b("Expect"), ignoreCase = true)) {
                exchange.k()
                responseBuilder = exchange.c(true)
                exchange.u()
                invokeStartEvent = false
            }
            // Null means no early headers arrived, so the body is written. When q() is true the
            // sink stays open and is not closed here.
            if (responseBuilder == null) {
                if (originalRequest.q()) {
                    exchange.k()
                    val bufferedRequestBody = e_2.b(exchange.a(userRequest, true))
                    originalRequest.o(bufferedRequestBody)
                } else {
                    // Write the request body if the "Expect: 100-continue" expectation was met.
                    val bufferedRequestBody =  e_2.b(exchange.a(userRequest, false))
                    originalRequest.o(bufferedRequestBody)
                    bufferedRequestBody.close()
                }
            } else {
                // Headers came back before the body, so the body is never sent.
                exchange.t()
                if (!exchange.b.H()) {
                    exchange.s()
                }
            }
        } else {
            exchange.t()
        }

        // Skipped only on the q() path above, whose sink is left open.
        if (originalRequest == null || !originalRequest.q()) {
            exchange.j()
        }
        if (responseBuilder == null) {
            responseBuilder = exchange.c(false)!!
            if (invokeStartEvent) {
                exchange.u()
                invokeStartEvent = false
            }
        }
        var response = responseBuilder
            .f(userRequest)
            .i(exchange.b.e)
            .o(sentRequestMillis)
            .b(System.currentTimeMillis())
            .k()

        var code = response.e
        // Example: a 100 followed by a 200 makes the first build code 100, and the second read
        // replaces it with 200. Only one interim reply is consumed.
        if (code == 100) {
            // Code 100 is only an interim response; read the actual response status.
            responseBuilder = exchange.c(false)!!
            if (invokeStartEvent) {
                exchange.u()
            }
            response = responseBuilder
                .f(userRequest)
                .i(exchange.b.e)
                .o(sentRequestMillis)
                .b(System.currentTimeMillis())
                .k()
            code = response.e
        }

        exchange.i(response)

        // With forWebSocket and code 101, the body is the constant d_2.c and exchange.d is not
        // called.
        val networkResponse =
            if (forWebSocket && code == 101) {
                // Connection is upgrading, but we need to ensure interceptors see a non-null response body.
                k_2.a_2(response)
                    .also { it.g = d_2.c }
                    .k()

            } else {
                val responseBuilderBis = k_2.a_2(response)
                val responseBody =  exchange.d(response)
                responseBuilderBis.g = responseBody
                responseBuilderBis.k()
            }

        if ("close".equals(networkResponse.b.b("Connection"), ignoreCase = true) ||
            "close".equals(networkResponse.V("Connection"), ignoreCase = true)
        ) {
            exchange.s()
        }

        // A missing body counts as -1 and passes. A 204 whose length reads 12 throws with 12 in
        // the message.
        if ((code == 204 || code == 205) && ((networkResponse.h?.L() ?: -1L) > 0L)
        ) {
            throw ProtocolException(
                "HTTP $code had non-zero Content-Length: ${networkResponse.h?.L()}"
            )
        }

        return networkResponse

    }

}
