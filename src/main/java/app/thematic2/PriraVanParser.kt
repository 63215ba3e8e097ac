/*
 * Turns a Member into a ThematicAnnouncesEntity built from its thematic announces data.
 */
package app.thematic2

import net.jalvivia.android.api.xl.models.apixl.members.Member

interface PriraVanParser {

    fun parse(member: Member): ThematicAnnouncesEntity
}
