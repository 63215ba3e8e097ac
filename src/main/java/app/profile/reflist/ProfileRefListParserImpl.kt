package app.profile.reflist

import app.reflist.ReferentialItemBuilder
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.referentiallists.JsonReferentialListsSection
import profile.reflist.ProfileRefListEntity
import profile.reflist.ProfileRefListParser

class ProfileRefListParserImpl(
    private val referentialListHelper: ReferentialItemBuilder
) : ProfileRefListParser {

    override fun parse(member: Member, section: JsonReferentialListsSection): ProfileRefListEntity =
        ProfileRefListEntity(
            profile = member.profile?.let { referentialListHelper.buildItemsForProfile(it, section.profile) },
            search = member.search?.let { referentialListHelper.buildItemsForSearch(it, section.search) }
        )
}
