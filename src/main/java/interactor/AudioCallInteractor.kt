package interactor

import audiocallprofile.MeldeDexCallback
import net.jalvivia.android.call.audio.core.AudioCallException

/**
 * Runs synchronously on the calling thread: the member goes to onMember, an AudioCallException to
 * onError, and any other exception propagates.
 */
class AudioCallInteractor(
    private val repository: audiocall.AudioCallRepository,
    private val callback: MeldeDexCallback
) : AudioCallRepository {
    override fun fetchProfile(aboId: String) {
        try {
            callback.onMember(repository.fetchProfile(aboId))
        } catch (exception: AudioCallException) {
            callback.onError(exception)
        }
    }
}
