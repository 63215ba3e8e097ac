/*
 * Starts an audio call by fetching the member for an aboId and reporting the outcome to the view.
 */
package app.call.audio

import net.jalvivia.android.call.audio.core.AudioCallException

class AudioCallInteractor(
    private val repository: AudioCallRepository,
    private val presenter: AudioCallView
) : AudioCallStarter {
    override fun start(aboId: String) {
        try {
            val member = repository.fetchMember(aboId)
            presenter.onSuccess(member)
        } catch (e: AudioCallException) {
            presenter.onError(e)
        }
    }
}
