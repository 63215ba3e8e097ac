/*
 * Contract for extracting a member's configured thematic announces, which never returns null.
 */
package app.parse.profileref

import net.jalvivia.android.api.xl.models.apixl.members.Member

interface ThematicAnnouncesParser {
    fun parse(member: Member): ThematicAnnouncesEntity
}
