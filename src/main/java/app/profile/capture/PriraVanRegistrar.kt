/*
 * Registers the thematic_announce override with a types set of nine ThematicType values, kept in
 * the order listed.
 */
package app.profile.capture

import app.parse.profileref.ThematicType
import remoteconfig.RemoteConfigOverrides

fun RemoteConfigOverrides.registerPriraVan() {
    // Values go in as ThematicType entries, not as strings like the other registrars use.
    setOverrides("thematic_announce", mapOf(
        "types" to setOf(
            ThematicType.EXTRA_HOUR,
            ThematicType.DREAM_HOLIDAY,
            ThematicType.HIDDEN_TALENT,
            ThematicType.THINGS_I_CARRY,
            ThematicType.SHOW_OR_BOOK,
            ThematicType.GREAT_RELATION,
            ThematicType.FAVORITE_QUALITY,
            ThematicType.WAY_TO_HEART,
            ThematicType.STAY_UP,
        )
    ))
}
