/*
 * Declares loading a ProfilePhotosEntity for a given Member.
 */
package app.parse.profileref

import net.jalvivia.android.api.xl.models.apixl.members.Member

interface EditProfileRefListProvider {

    fun load(member: Member): ProfilePhotosEntity
}
