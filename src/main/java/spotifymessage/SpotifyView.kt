package spotifymessage

import app.navigation.AppRouter
import app.tracker.EventTracker
import incognito.onboarding.callbacks.CallMessageBinderFactory
import incognito.onboarding.callbacks.CallMessageCellBinder
import net.jalvivia.android.inbox.thread.plugin.spotify.SpotifyMessageBinder

/**
 * The song message cell of the conversation ("spotify" messages, whose content is a track id).
 */
class SpotifyView(private val appTracker: EventTracker, private val router: AppRouter) : CallMessageBinderFactory {

    override fun getViewMessagePlugin(): CallMessageCellBinder = SpotifyMessageBinder(appTracker, router)
}
