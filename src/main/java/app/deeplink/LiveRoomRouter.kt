package app.deeplink

import android.content.Intent
import app.navigation.ActivityRequestIntents

/**
 * Every live room intent shares the same base path and differs only by the room id segment.
 */
class LiveRoomRouter(delegate: DeepLinkRouter) : DeepLinkRouter by delegate,
    ActivityRequestIntents {
    override fun createRoomIntent(roomId: String): Intent {
        return buildLink("/live/liveroom") {
            appendPath(roomId)
        }
    }

    // The date area asks its live rooms through this entry with the room's id.
    override fun createDateAreaRoomIntent(roomId: String): Intent = createRoomIntent(roomId)
}
