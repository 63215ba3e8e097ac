/*
 * Answers the DorvaZaPresenter callbacks. Each success path builds the member's card through
 * buildViewState and the message list through buildMessageCards. It then wraps both in a Reply or
 * Subscribe state, together with a SolraNexViewData made from the member's aboId, nickname and
 * male flag. Failures are logged and turned into the Empty state. A new DorvaZaMessageMapper is
 * made for each message list, so the calls need no particular order.
 */
package app.invitations.profilecard

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import app.audio.prompt.ElneTorFormatter
import profile.badges.BeldeRexFormatter
import logging.Logger
import lastconnection.LastConnectionFormatter
import app.profile.picture.ProfilePicturesFormatter
import app.similarities.SimilaritiesFormatter
import priravan.PriraVanFormatter
import blurred.text.SpannableBlurredText
import conversation.Message
import conversation2.MessageType
import gartevex.GarteVexFormatter
import description.DescriptionFormatter
import flow.care.SolraNexViewData
import gender.Gender
import invitations.R
import invitation.profile.card.DorvaZaData
import invitation.profile.card.DorvaZaMember
import invitation.profile.card.DorvaZaPresenter
import distance.DistanceFormatter
import profile.header.format.ProfileHeaderFormatter
import profile.reflist.ProfileRefListFormatter
import remoteconfig.RemoteConfig

/**
 * Turns DorvaZaData into view states and pushes each one through the view callback. It
 * holds no state of its own between calls.
 */
class DorvaZaCardPresenter(
    private val view: (DorvaZaCardViewState) -> Unit,
    private val profileHeaderFormatter: ProfileHeaderFormatter,
    private val garteVexFormatter: GarteVexFormatter,
    private val similaritiesFormatter: SimilaritiesFormatter,
    private val profilePicturesFormatter: ProfilePicturesFormatter,
    private val lastConnectionDateFormatter: LastConnectionFormatter,
    private val descriptionFormatter: DescriptionFormatter,
    private val priraVanFormatter: PriraVanFormatter,
    private val profileRefListFormatter: ProfileRefListFormatter,
    private val beldeRexFormatter: BeldeRexFormatter,
    private val resources: Resources,
    private val remoteConfig: RemoteConfig,
    private val distanceFormatter: DistanceFormatter,
    private val elneTorFormatter: ElneTorFormatter
) : DorvaZaPresenter {

    /**
     * Logs the error and clears the screen by pushing Empty rather than rethrowing.
     */
    override fun onFailure(exception: Throwable) {
        Logger.error(exception)
        view(DorvaZaCardViewState.Empty)
    }

    /**
     * Used for the harassment flow: the Reply state carries the isPotentiallyHarassed flag and the
     * harassment subtitle, which Subscribe does not.
     */
    override fun showHarassedInvitation(data: DorvaZaData) {

        val cardViewState = buildViewState(data.member)

        val messagesViewState = buildMessageCards(data.messages, data.canRead, data.member.gender)

        view(
            DorvaZaCardViewState.Reply(
                cardViewState,
                messagesViewState,
                data.isPotentiallyHarassed,
                data.member.aboId,
                getSubtitle(),
                SolraNexViewData(
                    data.member.aboId,
                    data.member.header.nickname,
                    data.member.gender == Gender.MALE
                )
            )
        )
    }

    /**
     * The subscribe label is a format string filled with the member's nickname as its only
     * argument.
     */
    override fun showInvitation(data: DorvaZaData) {
        val invitation = resources.getString(R.string.invitations_label_subscribe)
            .format(data.member.header.nickname)

        val cardViewState = buildViewState(data.member)

        val messageCards = buildMessageCards(data.messages, data.canRead, data.member.gender)

        view(
            DorvaZaCardViewState.Subscribe(
                invitation,
                cardViewState, messageCards, data.member.aboId, SolraNexViewData(
                    data.member.aboId,
                    data.member.header.nickname,
                    data.member.gender == Gender.MALE
                )
            )
        )
    }

    @VisibleForTesting
    fun buildViewState(member: DorvaZaMember): DorvaZaCard {
        // The distance between the member's location and the viewer's is worked out once and fed
        // only to the GarteVex formatter.
        val distance = distanceFormatter.calculateDistance(member.location, member.locationMe)
        // Arguments are positional and must follow the DorvaZaCard constructor order
        // exactly. Several neighbours share a type, so a swap would still compile.
        return DorvaZaCard(
            profileHeaderFormatter.format(member.header),
            garteVexFormatter.format(
                member.garteVexEntity,
                member.compatibilityEntity,
                distance
            ),
            similaritiesFormatter.format(member.similarities),
            profilePicturesFormatter.format(member.photos),
            lastConnectionDateFormatter.map(member.lastConnectionDate),
            descriptionFormatter.map(member.description),
            priraVanFormatter.format(member.thematicAnnounces),
            profileRefListFormatter.format(member.refList),
            member.spotifyTrackId,
            beldeRexFormatter.toViewState(member.beldeRex),
            elneTorFormatter.format(member.elneTor),
            elneTorFormatter.format(member.elneTorMe),
            copyPicture(member.findSelectedPicture()),
            getPlaceholderRes(member.profileMeIsMale),
            member.isProfileVerified,
            member.isMeProfileVerified
        )
    }

    /**
     * When canRead is false the list must not be empty, since first() throws on an empty list. If
     * the first message is of any other type than text, every message is mapped normally even
     * without read access.
     */
    @VisibleForTesting
    fun buildMessageCards(
        messages: List<Message>,
        canRead: Boolean,
        gender: Gender
    ): List<MessageItem> {
        // Typed as Message items so the blurred fallback and the mapper's results share one list
        // before the header is added.
        val messageCards = mutableListOf<MessageItem.Message>()
        val builder = DorvaZaMessageMapper(resources, remoteConfig)
        // Works on a fresh copy, so later changes to the caller's list do not reach the cards.
        val messagesCopy = messages.toList()
        // Without read access, only the first text message is shown, blurred
        val list = if (!canRead && messagesCopy.first().type == MessageType.TEXT) {
            listOf(
                MessageItem.Message(
                    messagesCopy.first().id,
                    SpannableBlurredText().blur(messagesCopy.first().content),
                    type = "text",
                    true
                )
            )
        } else {
            // With read access, or when the first message is not text, each message goes through
            // the mapper in its original order.
            messagesCopy.map { builder.mapMessage(it) }
        }
        messageCards.addAll(list)
        // The mapper decides how the header is added, given only whether the member is male.
        return builder.withHeader(messageCards, gender == Gender.MALE)
    }

    @VisibleForTesting
    fun getSubtitle(): String {
        return resources.getString(R.string.invitations_harassment_subtitle)
    }

    @VisibleForTesting
    fun getPlaceholderRes(gender: Boolean): Int {
        // The flag means the viewer is male: true picks the male placeholder, false the female
        // one.
        return if (gender) R.drawable.placeholder_male else R.drawable.placeholder_female
    }

    /**
     * Builds a new ProfilePicture from the selection's url and isMain, so a null selection stays
     * null.
     */
    fun copyPicture(selectedPicture: ProfilePicture?): ProfilePicture? {
        return selectedPicture?.let {
            ProfilePicture(
                it.url,
                it.isMain
            )
        }
    }
}
