/*
 * Supplies an AudioCallMember by aboId, declaring AudioCallException for Java callers.
 */
package app.call.audio

import net.jalvivia.android.call.audio.core.AudioCallException

interface AudioCallRepository {
    @Throws(AudioCallException::class)
    fun fetchMember(aboId: String): AudioCallMember
}
