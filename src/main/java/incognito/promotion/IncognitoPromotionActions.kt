package incognito.promotion

import java.util.concurrent.ExecutorService
import swiperating.SwipeRatingActions
import swiperating.SwipeRatingRecorder

/**
 * Records each rating on the background executor, off the main thread.
 */
class IncognitoPromotionActions(
    private val executor: ExecutorService,
    private val recorder: SwipeRatingRecorder
) : SwipeRatingActions {
    override fun rate(aboId: String, liked: Boolean) {
        executor.execute { recorder.record(aboId, liked) }
    }
}
