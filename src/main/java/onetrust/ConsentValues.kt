/*
 * Maps integer consent codes to nullable booleans: 1 is true, 0 is false and -1 is null. Any other
 * code logs a warning and yields null.
 */
package onetrust

import timber.log.Timber

object ConsentValues {
    const val CONSENT_GIVEN = 1
    const val CONSENT_DENIED = 0
    const val CONSENT_UNKNOWN = -1

    val Int.toConsentBoolean
        get() = when (this) {
            CONSENT_DENIED -> false
            CONSENT_GIVEN -> true
            CONSENT_UNKNOWN -> null
            else -> Timber.tag("OneTrust").w("Unknown value $this").let { null }
        }
}
