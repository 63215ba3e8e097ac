package feedbackcard

import androidx.lifecycle.ViewModel

/**
 * The feedback card's state across its view's re-creations in the swipe pager: whether its display
 * was already counted as a prompt.
 */
class FeedbackViewModel : ViewModel() {

    private var isDisplayRecorded = false

    /** Runs [record] the first time the card is on screen, not when the member comes back to it. */
    fun onDisplayed(record: () -> Unit) {
        if (!isDisplayRecorded) {
            isDisplayRecorded = true
            record()
        }
    }
}
