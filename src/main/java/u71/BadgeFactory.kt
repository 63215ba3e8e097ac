package u71

import android.content.res.Resources
import app.ui.screen.Screen
import app.ui.screen.SocialEvent
import eventdetail.R
import unsubscribe.Unsubscribe

/**
 * Builds the unsubscribe confirmation of an event the member attends and may leave; any other
 * state gets none.
 */
object BadgeFactory {
    fun build(
        event: SocialEvent,
        resources: Resources,
        isMale: Boolean,
        isInviteFriendsAllowed: Boolean
    ): Unsubscribe? {
        if (event.registrationState != Screen.Group.Item) return null
        val message = when {
            isInviteFriendsAllowed && isMale -> R.string.events_unsubscribe_message_friends_xM
            isInviteFriendsAllowed -> R.string.events_unsubscribe_message_friends_xF
            isMale -> R.string.events_unsubscribe_message_xM
            else -> R.string.events_unsubscribe_message_xF
        }
        return Unsubscribe(
            eventId = event.id,
            title = resources.getString(R.string.events_unsubscribe_title),
            message = resources.getString(message)
        )
    }
}
