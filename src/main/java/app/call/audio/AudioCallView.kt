/*
 * Receives the outcome of a start call: either the member or an error.
 */
package app.call.audio

interface AudioCallView {
    fun onError(throwable: Throwable)
    fun onSuccess(profile: AudioCallMember)
}
