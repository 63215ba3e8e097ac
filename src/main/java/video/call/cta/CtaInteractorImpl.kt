package video.call.cta

import net.jalvivia.android.video.call.core.InteractionsCallException
import oc1.MessageContract
import oc1.SimpleMember
import videocall.VideoCallCtaRepository

/**
 * Runs on the calling thread: the member's name and gender go to the presenter, an
 * InteractionsCallException to its onError.
 */
class CtaInteractorImpl(
    private val repository: VideoCallCtaRepository,
    private val presenter: MessageContract
) : CtaInteractor {
    override fun get(memberId: String) {
        try {
            val cta = repository.fetchProfile(memberId)
            presenter.showSimpleMember(SimpleMember(name = cta.nickname, isMember = cta.male))
        } catch (exception: InteractionsCallException) {
            presenter.onError(exception)
        }
    }
}
