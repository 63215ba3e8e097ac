package trust.cert

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import vd1.h_2

/**
 * Cleans certificate chains presented by a peer.
 */
abstract class CertificateChainCleaner {

    /**
     * Returns a cleaned chain for [chain]. This method may throw if the
     * chain cannot be cleaned.
     */
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun clean(chain: List<Certificate>, hostname: String): List<Certificate>

    /**
     * fromCertificates trusts only the given roots; with none, BasicTrustRootIndex finds no issuer
     * for any certificate. fromTrustManager instead uses the platform's cleaner for that trust
     * manager.
     */
    companion object {

        /** Returns the platform's chain cleaner for [trustManager]. */
        fun fromTrustManager(trustManager: X509TrustManager): CertificateChainCleaner = h_2.a().d(trustManager)

        /**
         * Returns a certificate chain cleaner that uses [caCerts] as trust
         * roots.
         *
         * A chain cleaner built with this method ignores the device's system trust roots.
         */
        fun fromCertificates(vararg caCerts: X509Certificate): CertificateChainCleaner = BasicCertificateChainCleaner(BasicTrustRootIndex(*caCerts))
    }
}
