/*
 * Defines a hostname lookup interface with a system default that delegates to
 * InetAddress.getAllByName and returns the addresses as a list.
 */
package app.network

import java.net.InetAddress
import java.net.UnknownHostException

interface DnsResolver {

    /**
     * Returns the IP addresses of [hostname].
     */
    @Throws(UnknownHostException::class)
    fun lookup(hostname: String): List<InetAddress>

    companion object {
        /** Default implementation backed by [InetAddress.getAllByName]. **/
        @JvmField
        val system: DnsResolver = SystemDns()

        class SystemDns : DnsResolver {
            override fun lookup(hostname: String): List<InetAddress> {
                return try {
                    InetAddress.getAllByName(hostname).toList()
                } catch (e: NullPointerException) {
                    // A NullPointerException from the platform lookup becomes an
                    // UnknownHostException with the original kept as cause, so callers handle only
                    // the declared exception.
                    throw UnknownHostException("Broken system behaviour for dns lookup of $hostname")
                            .apply { initCause(e) }
                }
            }
        }
    }
}
