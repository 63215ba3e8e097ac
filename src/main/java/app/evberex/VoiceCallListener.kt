/*
 * Callbacks for call start and for each numbered step's start, completion or failure.
 */
package app.evberex

interface VoiceCallListener {
    fun onStart()

    fun onStepStarted(step: Int)

    fun onStepCompleted(step: Int)

    fun onStepFailed(step: Int)
}
