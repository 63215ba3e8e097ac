/*
 * Contract for turning a Profile into ReferentialItem entries; it may fail with
 * ConversationException.
 */
package conversation2

import net.jalvivia.android.api.xl.models.apixl.members.Profile
import net.jalvivia.android.inbox.messages.core.ConversationException
import app.reflist.ReferentialItem

interface InterestsMapper {

  @Throws(ConversationException::class)
  fun mapInterests(profile: Profile): List<ReferentialItem>

}
