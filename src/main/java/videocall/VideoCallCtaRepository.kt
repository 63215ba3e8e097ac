package videocall

import net.jalvivia.android.video.call.core.InteractionsCallException

interface VideoCallCtaRepository {
    @Throws(InteractionsCallException::class)
    fun fetchProfile(memberId: String): VideoCallCta
}
