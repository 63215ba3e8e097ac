package j71

import net.jalvivia.android.zalviza.registration.core.EventCommandException

/**
 * Orders the participation product of a social event for the member.
 */
interface EventCommandRepository {
    @Throws(EventCommandException::class)
    fun register(eventId: String)
}
