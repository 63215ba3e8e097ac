/*
 * Receives a load's outcome; IncognitoLoaderImpl picks which method to call from each fetch
 * result.
 */
package app.incognito

import java.time.OffsetDateTime

interface IncognitoPresenter {
    fun presentNoIncognito(throwable: Throwable? = null)
    fun presentEligible()
    fun presentIncognitoInactive(endTime: OffsetDateTime)
    fun presentIncognitoActive(endTime: OffsetDateTime)
}
