/*
 * Turns API members into carousel member items, with a picture URL, a gender-based placeholder and
 * personal info text. mapMembers forces the first member to be accessible whatever flag it is
 * given. mapMember then reads each member's fields and builds the subtitle from a string resource.
 */
package affinity3

import android.content.res.Resources
import gender.GenderParser
import gender.GenderResIdProvider
import java.util.Locale
import net.jalvivia.android.api.xl.models.apixl.members.Member
import pictures.PictureHelper
import profile.R
import remoteconfig.RemoteConfigProvider

class AffinityCarouselViewDataMapper(
    private val remoteConfig: RemoteConfigProvider,
    private val placeholderFormatter: GenderResIdProvider,
    private val genderParser: GenderParser,
    private val resources: Resources,
) {

    companion object {
        private const val VERSION = 1
    }

    /**
     * The check index < 1 holds only for index 0: with isAccessible false and three members, the
     * flags come out true, false, false. An empty list gives an empty list.
     */
    fun mapMembers(members: List<Member>, isAccessible: Boolean) = members.mapIndexed { index, member -> mapMember(member, isAccessible || index < 1) }

    private fun mapMember(member: Member, isAccessible: Boolean): AffinityCarouselViewData.MemberViewData {

        val aboId = member.aboId
        // Only the first picture marked main is used; with none, or a null list, picture stays
        // null.
        val picture = member.pictures?.firstOrNull { it.isMain }?.let { PictureHelper.imageUrl(it) }
        val placeholderRes = placeholderFormatter.getTitleResId(genderParser.parseOrUnknown(member.gender))
        val personalInfo = with(member) {
            // A member with no nickname makes requireNotNull throw IllegalArgumentException, which
            // aborts the whole mapMembers call.
            val nickname = requireNotNull(nickname)
            val text = resources.getString(R.string.profile_full_subtitle)
            // Only the first character is capitalised, so "paris" becomes "Paris"; a missing city
            // stays null.
            val city = geo?.city?.name?.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
            val subtitle = String.format(text, age, city)
            // An unverified profile gets a null status rather than some other status value.
            val verificationState =
                if (is_verified_profile) PersonalInfoViewData.VerificationStatus.Ok else null
            PersonalInfoViewData(nickname, subtitle, isOnline, isPremiumDisplayOnly, verificationState)
        }

        return AffinityCarouselViewData.MemberViewData(aboId, picture, placeholderRes, personalInfo, isAccessible)
    }
}
