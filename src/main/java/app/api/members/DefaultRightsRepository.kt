/*
 * Fetches the raw rights for an aboId from the source and maps them to the domain Rights.
 */
package app.api.members

import app.norvedex.RightsSource
import conversation2.Rights
import conversation2.RightsRepository
import net.jalvivia.android.inbox.messages.core.ConversationException
import net.jalvivia.android.norvedex.NorveDexException

internal class DefaultRightsRepository(private val store: RightsSource, private val mapper: RightsMapper) : RightsRepository {

    override fun get(aboId: String): Rights = try {
        // Only a NorveDexException from the source is wrapped; an exception from the mapper is not
        // caught here.
        mapper.map(store.get(aboId))
        } catch (exception: NorveDexException) {
            throw ConversationException(cause = exception)
        }
}
