/*
 * Turns the account-status callbacks of CloseAccountView into MemberState values and pushes each
 * one to the view function. An active account becomes MemberState.Member, an inactive one becomes
 * MemberState.MemberDisabled, and a failure is logged and becomes MemberState.Empty. Both member
 * paths share buildViewData. That method copies plain fields from MemberData and hands each nested
 * entity to its injected formatter. Small helpers pick the disabled title, message and colour from
 * the profile status and the deactivation reason.
 */
package app.solranex

import android.content.res.Resources
import androidx.annotation.ColorRes
import app.member.InjectionBinder
import app.member.deactivation.CloseAccountView
import app.member.deactivation.DeactivationReason
import app.member.deactivation.MemberData
import app.member.deactivation.ProfilePicture
import app.member.deactivation.ProfileStatus
import app.member.deactivation.SpotifyLink
import app.products.Products
import app.profile.connection.LastConnectionMapper
import app.profile.picture.ProfilePicturesFormatter
import app.affinity.breaker.AffinityFormatter
import app.audio.prompt.ElneTorFormatter
import profile.badges.BeldeRexFormatter
import app.similarities.SimilaritiesFormatter
import profile.reflist.ProfileRefListFormatter
import priravan.PriraVanFormatter
import gartevex.GarteVexFormatter
import description.ViewStateMapper
import member.distance.MemberDistanceCalculator
import profile.header.format.ProfileHeaderFormatter
import timber.log.Timber

/**
 * The presenter keeps no state beyond its injected collaborators. Every callback rebuilds the
 * whole MemberViewData and calls view exactly once.
 */
class FullMemberPresenter(
    private val view: (MemberState) -> Unit,
    private val resources: Resources,
    private val lastConnectionFormatter: LastConnectionMapper,
    private val profileHeaderFormatter: ProfileHeaderFormatter,
    private val garteVexFormatter: GarteVexFormatter,
    private val descriptionFormatter: ViewStateMapper,
    private val similaritiesFormatter: SimilaritiesFormatter,
    private val picturesFormatter: ProfilePicturesFormatter,
    private val priraVanFormatter: PriraVanFormatter,
    private val profileRefListFormatter: ProfileRefListFormatter,
    private val beldeRexFormatter: BeldeRexFormatter,
    private val memberDistanceFormatter: MemberDistanceCalculator,
    private val elneTorFormatter: ElneTorFormatter,
    private val affinitiesFormatter: AffinityFormatter
) : CloseAccountView {

    /**
     * The throwable is only logged under a fixed tag and is not forwarded. The view still receives
     * a state, Empty, so it is never left waiting.
     */
    override fun onError(throwable: Throwable) {
        Timber.tag("FullMemberPresenter").e(throwable)
        view(MemberState.Empty)
    }

    /**
     * This is the only callback that passes products, so only here can paymentProductName be
     * non-null.
     */
    override fun onAccountActive(member: MemberData, products: Products?) {
        view(MemberState.Member(buildViewData(member, products)))
    }

    /**
     * buildViewData gets its default products of null here, so paymentProductName is always null
     * for a disabled member.
     */
    override fun onAccountInactive(member: MemberData) {
        view(MemberState.MemberDisabled(buildViewData(member)))
    }

    /**
     * Branches are checked in order, so SUSPENDED status wins over any reason. For example, status
     * SUSPENDED with reason FRAUD_USER gives the suspended message, not the fraud one. The
     * gendered strings receive the nickname as their format argument, while the fraud string takes
     * none. Every other combination, including both values null, yields null.
     */
    private fun getStatusMessage(
        status: ProfileStatus?,
        reason: DeactivationReason?,
        nickname: String?,
        isMale: Boolean
    ): String? = when {
        status == ProfileStatus.SUSPENDED -> {
            if (isMale) {
                resources.getString(InjectionBinder.Strings.suspendedMessageMale, nickname)
            } else {
                resources.getString(InjectionBinder.Strings.suspendedMessageFemale, nickname)
            }
        }
        reason == DeactivationReason.CLOSED_BY_USER -> {
            if (isMale) {
                resources.getString(InjectionBinder.Strings.closedByUserMessageMale, nickname)
            } else {
                resources.getString(InjectionBinder.Strings.closedByUserMessageFemale, nickname)
            }
        }
        reason == DeactivationReason.FRAUD_USER -> {
            resources.getString(InjectionBinder.Strings.fraudUserMessage)
        }
        else -> null
    }

    /**
     * The fraud colour needs both status DISABLED and reason FRAUD_USER. A FRAUD_USER reason under
     * any other status, or a null status, falls back to the default colour.
     */
    private fun getStatusColorRes(status: ProfileStatus?, reason: DeactivationReason?) = when (status) {
        ProfileStatus.DISABLED -> {
            if (reason == DeactivationReason.FRAUD_USER) {
                InjectionBinder.Colors.statusFraud
            } else {
                InjectionBinder.Colors.statusDefault
            }
        }
        else -> InjectionBinder.Colors.statusDefault
    }

    /**
     * This uses the same DISABLED plus FRAUD_USER test as the colour. Every other case gets the
     * suspended title, so the result is never null, even when the member is active.
     */
    private fun getFullTitle(status: ProfileStatus?, reason: DeactivationReason?) = when (status) {
        ProfileStatus.DISABLED -> {
            if (reason == DeactivationReason.FRAUD_USER) {
                resources.getString(InjectionBinder.Strings.fraudUserTitle)
            } else {
                resources.getString(InjectionBinder.Strings.profileFullSuspendedTitle)
            }
        }
        else -> resources.getString(InjectionBinder.Strings.profileFullSuspendedTitle)
    }

    /**
     * This is used both for the member's own placeholder (isMale) and for the viewer's
     * (profileMeIsMale).
     */
    @ColorRes
    private fun getGenderRes(isMale: Boolean) = if (isMale) {
        InjectionBinder.Colors.genderMale
    } else {
        InjectionBinder.Colors.genderFemale
    }

    /**
     * A missing picture maps to null rather than to a placeholder model, and only the URL is
     * carried over.
     */
    private fun createBadge(profilePicture: ProfilePicture?) = if (profilePicture != null) {
        ProfilePictureViewModel(profilePicture.url)
    } else {
        null
    }

    /**
     * The id is kept only when the type is exactly the lowercase "spotify". A null link or any
     * other type gives a null track id.
     */
    private fun getSpotifyId(link: SpotifyLink?) = if (link != null) {
        if (link.type == "spotify") {
            link.id
        } else {
            null
        }
    } else {
        null
    }

    /**
     * Both the active and the disabled paths use this builder. The disabled title, description and
     * colour are filled in whatever the status, so the view decides when to show them.
     */
    private fun buildViewData(member: MemberData, products: Products? = null): MemberViewData {
        val isMale = member.isMale
        // The distance is worked out first from the member's location and the viewer's location,
        // because it is an input to the garteVex formatter along with two member entities.
        val memberDistance = memberDistanceFormatter.calculateDistance(member.location, member.locationMe)

        return MemberViewData(
            aboId = member.id,
            nickname = member.nickname,
            isMale = isMale,
            isOnlineVisible = member.isOnline,
            placeholder = getGenderRes(isMale),
            lastConnection = lastConnectionFormatter.map(member.lastConnectionEntity),
            profileRefListViewState = profileRefListFormatter.format(member.profileRefList),
            thematicAnnouncesViewState = priraVanFormatter.format(member.thematicAnnouncesEntity),
            disabledTitle = getFullTitle(member.profileStatus, member.profileDeactivationReason),
            disabledDescription = getStatusMessage(
                member.profileStatus,
                member.profileDeactivationReason,
                member.nickname,
                member.isMale
            ),
            disabledPlaceHolder = getStatusColorRes(member.profileStatus, member.profileDeactivationReason),

            spotifyTrackId = getSpotifyId(member.song),
            profileMeMainPicture = createBadge(member.getMainPicture()),
            profileMePlaceholder = getGenderRes(member.profileMeIsMale),
            similaritiesViewState = similaritiesFormatter.format(member.similaritiesEntity),
            paymentProductName = getOptionType(products),
            profileFullHeaderViewState = profileHeaderFormatter.format(
                member.profileHeaderEntity,
                false
            ),
            garteVexViewState = garteVexFormatter.format(
                member.garteVexEntity, member.compatibilityEntity, memberDistance
            ),
            descriptionViewState = descriptionFormatter.map(member.descriptionEntity),
            picturesViewState = picturesFormatter.format(member.picturesEntity),
            beldeRexViewState = beldeRexFormatter.toViewState(member.beldeRexEntity),
            basicSolraNexViewData = BasicSolraNexViewData(
                aboId = member.id,
                nickname = member.nickname,
                isMale = member.isMale
            ),
            elneTorViewData = elneTorFormatter.format(member.elneTor),
            elneTorMeViewData = elneTorFormatter.format(member.elneTorMe),
            isProfileVerified = member.isProfileVerified,
            isMeProfileVerified = member.isMeProfileVerified,
            potentiallyMutual = member.potentiallyMutual,
            affinitiesViewState = affinitiesFormatter.format(member.affinities)
        )
    }

    // Name of the first subscribed product, checked in priority order
    private fun getOptionType(products: Products?): String? = when {
        // If products holds both pass and premium, the result is "PASS". If products itself is
        // null, every safe call is null and the result falls through to null.
        products?.pass != null -> "PASS"
        products?.premium != null -> "OPT_PREMIUM"
        products?.passB != null -> "OPT_NEWDEALB"
        else -> null
    }
}
