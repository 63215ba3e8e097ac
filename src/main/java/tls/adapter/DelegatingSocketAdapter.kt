/*
 * Wraps one platform adapter that is created by the factory from the first supported socket and
 * then reused for every later socket. Support checks go straight to the factory. TLS configuration
 * and protocol lookup go through the cached delegate, and do nothing or return null when no
 * delegate can be obtained.
 */
package tls.adapter

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

internal class DelegatingSocketAdapter(private val adapterFactory: SocketAdapterFactory) : PlatformSocketAdapter {

    /**
     * Set once under the lock and never cleared afterwards.
     */
    private var delegate: PlatformSocketAdapter? = null

    override fun isAvailable(): Boolean = true

    override fun isSupported(sslSocket: SSLSocket): Boolean = adapterFactory.isSupported(sslSocket)

    /**
     * 获取适配器选择的协议协商结果。
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? = findDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        findDelegate(sslSocket)?.configureTls(sslSocket, hostname, protocols)
    }

    /**
     * 首次遇到受支持的 [sslSocket] 时创建委托，之后复用。
     */
    @Synchronized
    private fun findDelegate(sslSocket: SSLSocket): PlatformSocketAdapter? {
        if (delegate == null && adapterFactory.isSupported(sslSocket)) {
            delegate = adapterFactory.createDelegate(sslSocket)
        }
        return delegate
    }

    internal interface SocketAdapterFactory {
        fun isSupported(sslSocket: SSLSocket): Boolean
        fun createDelegate(sslSocket: SSLSocket): PlatformSocketAdapter
    }
}
