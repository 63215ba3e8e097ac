/*
 * Replaces a member's nickname with a localized string and rebuilds each of its pictures so that
 * every link format points to the full-size link. The member passed in is changed in place and is
 * also returned.
 */
package app.api.members

import android.content.res.Resources
import inbox.conversation.R
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.apixl.pictures.Link
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture

internal class DefaultMemberAnonymizer(
    private val resources: Resources
) : MemberAnonymizer {

    override fun anonymize(member : Member): Member {
        // A null picture list is left null, and then only the nickname changes.
        member.pictures?.let { pictures ->
            member.pictures = pictures
                .map { picture ->
                    Picture().apply {
                        id = picture.id
                        type = picture.type
                        creationDate = picture.creationDate
                        // Every format of the copy points to the same full-size link
                        val fullLink = picture.links[Picture.full.format] ?: Link()
                        // Example: links {full: A, small: B} become {full: A, small: A}. With no
                        // full entry, every key maps to one shared new empty Link.
                        links = picture.links.keys.associateWith { fullLink }
                        isMain = picture.isMain
                        isValid = picture.isValid
                    }
                }
        }

        member.nickname = resources.getString(R.string.anonymous_member_nickname)

        return member
    }

    private fun selectLink(link : Link, backupLink : Link) : Link {
        return if (link.href != null) backupLink else link
    }

}
