/*
 * Contract that turns a member into its anonymized form.
 */
package app.api.members

import net.jalvivia.android.api.xl.models.apixl.members.Member

internal interface MemberAnonymizer {
    fun anonymize(member : Member) : Member
}
