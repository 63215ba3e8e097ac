/*
 * Picture verification result: Success keeps the scan results blob private behind
 * readScanResultsBlob, and Failure holds no data.
 */
package net.jalvivia.android.verified.profile.flow

sealed class PictureVerificationState {

    data class Success(
        private val scanResultsBlob: String
    ) : PictureVerificationState() {
        fun readScanResultsBlob() = scanResultsBlob
    }

    object Failure : PictureVerificationState()

}
