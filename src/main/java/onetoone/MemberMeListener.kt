/*
 * Receives the local participant's camera and microphone state each time its row is bound.
 */
package onetoone

interface MemberMeListener {
    fun onMeVideoChanged(enabled: Boolean, contentDescription: String, clickTrackingAction: String)

    fun onMeSpeakingChanged(enabled: Boolean, contentDescription: String, clickTrackingAction: String)
}
