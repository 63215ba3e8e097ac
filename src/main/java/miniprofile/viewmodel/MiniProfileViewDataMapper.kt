/*
 * Converts an API Member into MiniProfileViewData. Header fields come straight from the member,
 * while toBottomSection runs three parse-then-format pipelines and keeps the first that yields a
 * result.
 */
package miniprofile.viewmodel

import android.content.res.Resources
import app.audio.prompt.ElneTorFormatter
import audio.prompt.ElneTorParser
import description.ViewStateMapper
import gender.StringResIdProvider
import net.jalvivia.android.api.xl.models.apixl.members.Member
import pictures.PictureHelper
import profiledescription.ProfileDescriptionMapper
import profileview.R
import priravan.PriraVanFormatter as ThematicAnnounceFormatter
import app.thematic2.PriraVanParser

class MiniProfileViewDataMapper(
    private val resources: Resources,
    private val profileFullDescriptionParser: ProfileDescriptionMapper,
    private val profileFullDescriptionFormatter: ViewStateMapper,
    private val priraVanParser: PriraVanParser,
    private val priraVanFormatter: ThematicAnnounceFormatter,
    private val elneTorParser: ElneTorParser,
    private val elneTorFormatter: ElneTorFormatter,
    private val placeholderMapper: StringResIdProvider
) {

    /**
     * All three pipelines run on every call, even when an earlier one already produced a result.
     */
    private fun toBottomSection(member: Member): BottomSection {
        val elneTor = elneTorParser.parse(member)
        val formattedElneTor = elneTorFormatter.format(elneTor)?.let { BottomSection.ElneTor(it) }

        val priraVan = priraVanParser.parse(member)
        // Only the first thematic announce is used, so an empty list falls through to the
        // description.
        val formattedAnnounce = priraVanFormatter.format(priraVan).thematicAnnounces.firstOrNull()?.let { BottomSection.PriraVan(it) }

        val profileDescription = profileFullDescriptionParser.toProfileFullDescription(member)
        val formattedProfileDescription = profileFullDescriptionFormatter.map(profileDescription)?.let { BottomSection.FullDescription(it) }

        // Priority: audio prompt, then thematic announce, then full description
        return formattedElneTor ?: formattedAnnounce ?: formattedProfileDescription ?: BottomSection.Empty
    }

    /**
     * Picture is the URL of the first picture flagged isMain, or null if pictures is null or none
     * is main. Name throws IllegalArgumentException when nickname is null. The subtitle formats
     * the age and the city name with its first letter upper-cased, and passes null when geo or
     * city is missing.
     */
    fun toViewData(member: Member) =
        MiniProfileViewData(
            aboId = member.aboId,
            picture = member.pictures.orEmpty().find { it.isMain }
                ?.let { PictureHelper.pictureUrl(it) },
            placeholder = placeholderMapper.getTitleResId(member.gender),
            name = requireNotNull(member.nickname),
            underName = resources.getString(
                R.string.mini_profile_full_subtitle
            ).format(
                member.age,
                member.geo?.city?.name?.capitalize()),
            isVerified = member.is_verified_profile,
            isOnline = member.isOnline,
            isPremium = member.isPremiumDisplayOnly,
            bottomSection = toBottomSection(member)
        )
}
