/*
 * Contract for reducing an API Member to its last-connection details.
 */
package app.profile.lastconnection

import net.jalvivia.android.api.xl.models.apixl.members.Member

interface ProfileLastConnectionParser {
    fun parse(member: Member): ProfileLastConnectionEntity
}
