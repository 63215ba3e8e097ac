/*
 * State record for feedback prompts: answer, timestamp and dismissal flag.
 */
package feedback.layers

interface FeedbackState {
    var state: Frequency
    var timestamp: Long
    var isDismissed: Boolean
}
