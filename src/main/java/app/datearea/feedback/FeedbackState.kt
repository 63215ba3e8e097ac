/*
 * Models a feedback outcome: either success carrying display text, or a bare failure.
 */
package app.datearea.feedback

sealed class FeedbackState {
    data class Success(val message: String) : FeedbackState()
    object Failure : FeedbackState()
}
