/*
 * Indexes CA certificates by subject name, then finds a certificate's issuer by looking up its
 * issuer name and checking its signature against each candidate's key.
 */
package trust.cert

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

class BasicTrustRootIndex(vararg caCerts: X509Certificate) : TrustRootIndex {

    /**
     * Several CAs may share one subject, so each name maps to a set that holds all of them.
     */
    private val certsByPrincipal: MutableMap<X500Principal, MutableSet<X509Certificate>> = caCerts.fold(linkedMapOf()) { map, ca ->
        map.apply { getOrPut(ca.subjectX500Principal) { mutableSetOf() } += ca }
    }

    override fun equals(other: Any?) = other === this || (other is BasicTrustRootIndex && other.certsByPrincipal == certsByPrincipal)

    override fun hashCode() = certsByPrincipal.hashCode()

    /**
     * Returns the first candidate whose key verifies, where any exception rejects that candidate,
     * or null if none matches.
     */
    override fun findTrustedIssuer(cert: X509Certificate): X509Certificate? = certsByPrincipal[cert.issuerX500Principal]?.find {
        try {
            cert.verify(it.publicKey)
            true
        } catch (e: Exception) {
            false
        }
    }
}
