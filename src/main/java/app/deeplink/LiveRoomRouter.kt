package app.deeplink

import android.content.Intent
import app.navigation.ActivityRequestIntents

/**
 * Every live room intent shares the same base path and differs only by the room id segment.
 */
class LiveRoomRouter(delegate: DeepLinkRouter) : DeepLinkRouter by delegate,
    ActivityRequestIntents {
    override fun createRequestIntent(roomId: String): Intent {
        return buildLink("/live/liveroom") {
            appendPath(roomId)
        }
    }
}
