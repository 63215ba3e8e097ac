package audiocall

import net.jalvivia.android.call.audio.core.AudioCallException

interface AudioCallRepository {
    @Throws(AudioCallException::class)
    fun fetchProfile(aboId: String): AudioCallProfile
}
