package trust.cert

import java.security.cert.X509Certificate

/** Looks up trusted issuers of certificates. */
interface TrustRootIndex {
  /**
   * Returns the trusted certificate that signed the provided certificate.
   * The issuing certificate is returned even if it is expired.
   * Returns null when the issuer is not found.
   */
  fun findTrustedIssuer(cert: X509Certificate): X509Certificate?
}
