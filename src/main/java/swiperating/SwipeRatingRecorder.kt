package swiperating

import consent.ConsentReporter
import net.jalvivia.android.api.xl.XlException

/**
 * Sends a rating and reports it: the choice once recorded, or the error (a network error may be
 * retried), then the end of the request in both cases.
 */
class SwipeRatingRecorder(
    private val reporter: ConsentReporter,
    private val repository: SwipeRatingRepository
) {
    fun record(aboId: String, liked: Boolean) {
        try {
            repository.rate(aboId, liked)
            reporter.reportChoice(liked, aboId)
        } catch (e: XlException) {
            reporter.reportError(true, e)
        } catch (e: Exception) {
            reporter.reportError(false, e)
        }
        reporter.reportCompleted()
    }
}
