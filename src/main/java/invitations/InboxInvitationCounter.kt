/*
 * Fetches the invitations feed and returns its meta total as the onboarding invitation count,
 * turning failures into InboxInvitationsOnboardingException.
 */
package invitations

import app.inbox.onboarding.OnboardingRepository
import app.invitations.onboarding.parseNonNegative
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.services.InvitationsService
import net.jalvivia.android.interactions.invitations.onboarding.core.InboxInvitationsOnboardingException
import net.jalvivia.android.parser.ParsingException

class InboxInvitationCounter(
    val service: InvitationsService
) : OnboardingRepository {
    override fun getInvitationCount(): Int {
        return try {
            val response = service.getInvitationsFeed()
            // An unsuccessful response is rejected before the body is read, and response.cause is
            // kept as the wrapped cause.
            if (!response.isSuccessful) {
                throw InboxInvitationsOnboardingException(response.cause, "Cannot retrieve invitation counter")
            }
            // A missing body, meta or total all end in the same "No count in body" failure.
            val total = response.body?.meta?.total
                ?: throw InboxInvitationsOnboardingException(response.cause, "No count in body")
            parseNonNegative(total)
        } catch (e: ParsingException) {
            throw InboxInvitationsOnboardingException(e, "Cannot retrieve invitation counter")
        } catch (e: XlException) {
            throw InboxInvitationsOnboardingException(e, "Cannot retrieve invitation counter")
        }
    }
}
