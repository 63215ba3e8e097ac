/*
 * Contract for turning a Member into an ElneTor, or into null.
 */
package audio.prompt

import net.jalvivia.android.api.xl.models.apixl.members.Member

interface ElneTorParser {
    fun parse(member: Member): ElneTor?
}
