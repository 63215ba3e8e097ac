/*
 * Declares how a Member and the profile and search referential lists become an EditProfileRefList.
 */
package app.parse.profileref

import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.referentiallists.JsonProfileItem

interface EditProfileRefListParser {

    fun parse(
        member: Member,
        referentialListsProfile: Map<String, JsonProfileItem>,
        referentialListsSearch: Map<String, JsonProfileItem>
    ): EditProfileRefList

}
