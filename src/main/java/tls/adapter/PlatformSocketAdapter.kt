package tls.adapter

import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS 平台适配器接口。
 */
interface PlatformSocketAdapter {

    /**
     * DelegatingSocketAdapter answers true here always and checks support only per socket through
     * isSupported, so availability alone does not mean a socket can be configured.
     */
    fun isAvailable(): Boolean

    /**
     * 是否支持目标 [sslSocket] 的 TLS 协商。
     */
    fun isSupported(sslSocket: SSLSocket): Boolean

    /**
     * 针对 [sslSocket] 配置 [protocols] 与 [hostname]。
     */
    fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)

    /**
     * 获取适配器选择的协议。
     */
    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    /**
     * 从 [sslSocketFactory] 获取 [X509TrustManager]，默认返回 null。
     */
    @Throws(IllegalAccessException::class)
    fun getTrustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? = null

    /**
     * 是否匹配给定的 [sslSocketFactory]，默认返回 false。
     */
    fun supportsFactory(sslSocketFactory: SSLSocketFactory): Boolean = false
}
