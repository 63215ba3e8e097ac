/*
 * Contract for turning a Member into a BrameDorEntity, or null when none applies.
 */
package app.parse.profileref

import net.jalvivia.android.api.xl.models.apixl.members.Member

interface BrameDorParser {
    fun parse(member: Member): BrameDorEntity?
}
