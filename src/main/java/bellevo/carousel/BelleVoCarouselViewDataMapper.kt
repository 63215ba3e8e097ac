/*
 * Turns an API member into the view data for one carousel card: a header, an ordered list of pages
 * and a short member summary. map calls buildHeader and then buildItems. buildItems adds at most
 * one text-type page through createItem, which tries each parser-and-formatter pair in a fixed
 * order.
 */
package bellevo.carousel

import android.content.res.Resources
import app.audio.prompt.ElneTorFormatter
import app.audio.prompt.ElneTorViewData
import app.picture.PictureHelper
import app.resources.AppResources
import priravan.PriraVanViewState as FormattedPriraVan
import priravan.PriraVanFormatter
import app.thematic2.PriraVanParser
import audio.prompt.ElneTorParser
import description.DescriptionViewState
import profiledescription.ProfileDescriptionMapper
import description.ViewStateMapper
import gender.GenderParser
import gender.StringResIdProvider
import bellevo.CarouselBelleVoViewData
import bellevo.MemberViewData
import bellevo.PersonalInfoViewData
import bellevo.VerificationStatus
import net.jalvivia.android.api.xl.models.apixl.members.Member
import remoteconfig.RemoteConfigProvider
import java.util.Locale

class BelleVoCarouselViewDataMapper(
    private val remoteConfig: RemoteConfigProvider,
    private val priraVanParser: PriraVanParser,
    private val priraVanFormatter: PriraVanFormatter,
    private val profileFullDescriptionParser: ProfileDescriptionMapper,
    private val profileFullDescriptionFormatter: ViewStateMapper,
    private val placeholderMapper: StringResIdProvider,
    private val elneTorParser: ElneTorParser,
    private val elneTorFormatter: ElneTorFormatter,
    private val resources: Resources,
    private val genderParser: GenderParser
) {

    /**
     * The elvis chain sets the priority: an audio prompt beats a thematic prompt, which beats the
     * full description. If all three give null, no text page is added.
     */
    private fun createItem(member: Member): CarouselItem? {
        return parseElneTor(member)?.let { CarouselItem.BelleVoCarouselElneTor(member.aboId, it) }
            ?: parsePriraVan(member)?.let { CarouselItem.BelleVoCarouselTextPrompt(it.title, it.value) }
            ?: parseProfileFullDescription(member)?.let { CarouselItem.BelleVoCarouselDescription(it.text) }
    }

    private fun parseElneTor(member: Member): ElneTorViewData? {
        return elneTorParser.parse(member)
            .let(elneTorFormatter::format)
    }

    private fun parseProfileFullDescription(member: Member): DescriptionViewState? {
        return profileFullDescriptionParser.toProfileFullDescription(member)
            .let(profileFullDescriptionFormatter::map)
    }

    /**
     * Picks one formatted thematic announce at random. Mapping the same member twice can yield a
     * different page, which the equality-based diff callback then sees as a new item. An empty
     * list gives null, so the description is tried next.
     */
    private fun parsePriraVan(member: Member): FormattedPriraVan? {
        return priraVanParser.parse(member)
            .let(priraVanFormatter::format)
            .thematicAnnounces
            .randomOrNull()
    }

    /**
     * Pages come out in a fixed order: main picture, optional text page, optional second picture,
     * access profile. That gives two to four items; for example, a main picture plus two other
     * pictures and no prompts gives three pages.
     */
    private fun buildItems(member: Member): List<CarouselItem> {
        val viewPagerItems = mutableListOf<CarouselItem>()
        val firstPicture = member.pictures
            ?.firstOrNull { it.isMain }
            ?.let { PictureHelper.getUrl(it) }
        val firstPictureFallback = placeholderMapper.getTitleResId(member.gender)
        // This page is always added, even without a main picture; the URL is then null and the
        // gender-based fallback resource stands in.
        viewPagerItems.add(CarouselItem.BelleVoCarouselPicture(firstPicture, firstPictureFallback))

        createItem(member)?.run(viewPagerItems::add)
        // Only the first non-main picture is used; any further pictures are ignored.
        val secondPicture = member.pictures
            ?.firstOrNull { !it.isMain }

        if (secondPicture != null) {
            val secondPictureUrl = PictureHelper.getUrl(secondPicture)
            // Unlike the main page, this page is left out entirely when no URL can be built.
            if (secondPictureUrl != null) {
                viewPagerItems.add(CarouselItem.BelleVoCarouselPicture(secondPictureUrl, placeholderMapper.getTitleResId(member.gender)))
            }
        }
        // Recomputes the same main-picture URL as the first page, with the same null-and-fallback
        // handling.
        val accessProfilePicture =
            member.pictures?.firstOrNull { it.isMain }?.let { PictureHelper.getUrl(it) }
        val accessProfilePictureFallback = placeholderMapper.getTitleResId(member.gender)
        viewPagerItems.add(
            CarouselItem.BelleVoCarouselAccessProfile(member.aboId, accessProfilePicture, accessProfilePictureFallback)
        )
        return viewPagerItems
    }

    private fun buildHeader(member: Member): PersonalInfoViewData {
        // Throws IllegalArgumentException for a member without a nickname, so map fails before any
        // page is built.
        val nickName = requireNotNull(member.nickname)
        // Age fills the first format argument and the city the second; a missing city becomes an
        // empty string, and a lower-case first letter is title-cased, so "paris" becomes "Paris".
        val ageAndCity = String.format(
            resources.getString(AppResources.StringIds.ageAndCitySubtitle),
            member.age,
            member.geo?.city?.name?.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }.orEmpty())

        val isOnline = member.isOnline
        val isPremium = member.isPremiumDisplayOnly
        // Gives VerificationStatus.Ok only when the flag is true; otherwise the status is null.
        val verificationStatus = member.is_verified_profile.takeIf { it }?.run {
            VerificationStatus.Ok
        }
        return PersonalInfoViewData(nickName, ageAndCity, isOnline, isPremium, verificationStatus)
    }

    fun map(member: Member): CarouselBelleVoViewData {
        val personalInfo = buildHeader(member)
        val viewPagerItems = buildItems(member)
        val memberViewData = MemberViewData(member.aboId, requireNotNull(member.nickname), genderParser.parseOrUnknown(member.gender))
        return CarouselBelleVoViewData(personalInfo, viewPagerItems, memberViewData)
    }
}
