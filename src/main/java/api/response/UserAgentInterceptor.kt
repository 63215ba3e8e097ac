package api.response

import java.io.IOException
import kd1.f0_2
import kd1.h0_2
import kd1.w_2

/**
 * Adds an "User-agent" header to the request.
 */
class UserAgentInterceptor(private val builder: UserAgentFormatter) : w_2 {
    @Throws(IOException::class)
    override fun a(chain: w_2.a_2): h0_2 {
        val original = chain.request()
        val requestBuilder = f0_2.a_2(original)
        requestBuilder.n("User-agent", builder.formatUserAgent("Retrofit", "2.3.0"))
        return chain.c(requestBuilder.b())
    }
}
