/*
 * Wires the object graph behind a conversation card. At construction it assembles one
 * DorvaZaFetcher from rights, member and messages repositories plus a card presenter, and exposes
 * the cards that presenter emits as LiveData. The constructor parameters are only read by property
 * initializers and are not kept as fields. The presenter pushes each DorvaZaCard2 through a lambda
 * that posts to mutableState, so observers of state receive cards without the fetcher handling
 * LiveData. Every provide method returns a new instance per call; only the objects passed in are
 * shared.
 */
package app.conversation.factory

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.endpoints.ConversationRightsApi
import api.endpoints.MessagesApi
import api.endpoints.RefListApi
import app.invitations.profilecard.DorvaZaCard2
import app.invitations.profilecard.DorvaZaCardPresenter
import app.profile.connection.LastConnectionMapper
import app.profile.connection.LastConnectionMapperImpl
import app.reflist.ReferentialItemBuilder
import app.similarities.SimilaritiesFormatter
import app.similarities.SimilaritiesFormatterImpl
import date.LastConnectionFormatter
import gartevex.GarteVexFormatter
import gartevex.GarteVexFormatterImpl
import description.DescriptionViewStateMapper
import account.AccountGateway
import app.referential.ReferentialAdapter
import app.referential.ReferentialAdapterImpl
import app.referential.ReferentialValuesAdapter
import invitation.profile.card.DorvaZaFetcher
import invitation.profile.card.DorvaZaFetcherImpl
import invitation.profile.card.DorvaZaMemberProvider
import invitation.profile.card.DorvaZaPresenter
import invitation.profile.card.SolleLioMessagesProvider
import invitation.profile.card.SolleLioRightsProvider
import net.jalvivia.android.api.xl.services.MembersService
import dorvaza.repository.DorvaZaMemberRepositoryImpl
import dorvaza.repository.DorvaZaMessagesRepositoryImpl
import dorvaza.repository.DorvaZaRightsRepositoryImpl
import profile.header.format.ProfileHeaderFormatter
import profile.header.format.ProfileHeaderFormatterImpl
import profile.reflist.ProfileRefListFormatterImpl
import profileheader.ProfileHeaderParser
import profileheader.ProfileHeaderParserImpl
import remoteconfig.RemoteConfigProvider
import java.util.Locale
import distance.ResourceDistanceFormatter
import distance.LocaleDistanceCalculator
import app.audio.prompt.ElneTorFormatterImpl
import app.profile.picture.ProfilePicturesFormatterImpl
import app.profile.lastconnection.ProfileLastConnectionParserImpl
import profiledescription.ProfileDescriptionMapperImpl
import app.profile.reflist.ProfileRefListParserImpl
import app.thematic.PriraVanFormatterImpl
import app.belderex.BeldeRexFormatterImpl
import member.distance.MemberDistanceFormatterImpl
import member.distance.GeoConverterImpl
import similarities.SimilaritiesParser
import similarities.SimilaritiesParserImpl
import profile.pictures.ProfilePicturesParserImpl
import belderex.ProfileBeldeRexParserImpl
import gender.GenderParserImpl
import audio.prompt.ElneTorParserImpl
import app.thematic2.PriraVanParserImpl

/**
 * referentialListHelper reaches only the member repository's helpers, connectionDateFormatter and
 * resources reach only the presenter, and remoteConfig reaches both.
 */
class ConversationModule(
    conversationRightsService: ConversationRightsApi,
    referentialListsService: RefListApi,
    referentialListHelper: ReferentialItemBuilder,
    accountGateway: AccountGateway,
    membersService: MembersService,
    messagesService: MessagesApi,
    connectionDateFormatter: LastConnectionFormatter,
    resources: Resources,
    remoteConfig: RemoteConfigProvider
) {

    /**
     * Written only through the presenter's postState lambda; it is declared before
     * conversationComponent because property initializers run in declaration order, so the field
     * exists before that lambda is created.
     */
    private val mutableState = MutableLiveData<DorvaZaCard2>()

    /**
     * Read-only view handed to observers; postValue delivers on the main thread, and if several
     * cards are posted before it runs, observers see only the last one.
     */
    val state: LiveData<DorvaZaCard2> = mutableState


    val conversationComponent: DorvaZaFetcher = provideDorvaZaFetcher(
        provideRightsProvider(conversationRightsService),
        provideMemberProvider(
            referentialListsService,
            accountGateway,
            membersService,
            referentialListHelper,
            remoteConfig
        ),
        provideMessagesProvider(messagesService),
        provideInvitationCardPresenter(
            connectionDateFormatter,
            resources,
            remoteConfig
        )
    )


    /**
     * Returns a new formatter per call; provideInvitationCardPresenter builds its own
     * GarteVexFormatterImpl, so changes here do not reach the card.
     */
    fun provideGarteVexFormatter(resources: Resources): GarteVexFormatter = GarteVexFormatterImpl(resources)

    /**
     * Wraps the shared builder; called once per member provider.
     */
    fun provideReferentialAdapter(
        referentialListHelper: ReferentialItemBuilder
    ): ReferentialAdapter = ReferentialAdapterImpl(referentialListHelper)

    fun provideDescriptionMapper() = DescriptionViewStateMapper()



    /**
     * Parameter order differs from the DorvaZaFetcherImpl constructor, which takes the presenter
     * first; keep the mapping aligned when editing either side.
     */
    fun provideDorvaZaFetcher(
        rightsProvider: SolleLioRightsProvider,
        memberProvider: DorvaZaMemberProvider,
        messagesProvider: SolleLioMessagesProvider,
        presenter: DorvaZaPresenter
    ): DorvaZaFetcher = DorvaZaFetcherImpl(
        presenter,
        rightsProvider,
        memberProvider,
        messagesProvider
    )

    fun provideConnectionDateMapper(formatter: LastConnectionFormatter): LastConnectionMapper =
        LastConnectionMapperImpl(formatter)

    /**
     * Creates the member repository from seventeen collaborators, most built inline;
     * referentialListHelper feeds the adapter, the similarities parser and the ref-list parser,
     * while remoteConfig goes to the repository and four parsers.
     */
    fun provideMemberProvider(
        referentialListsService: RefListApi,
        accountGateway: AccountGateway,
        membersService: MembersService,
        referentialListHelper: ReferentialItemBuilder,
        remoteConfig: RemoteConfigProvider
    ): DorvaZaMemberProvider =
        DorvaZaMemberRepositoryImpl(
            remoteConfig,
            referentialListsService,
            accountGateway,
            membersService,
            ProfileHeaderParserImpl(remoteConfig),
            provideReferentialAdapter(referentialListHelper),
            provideSimilaritiesParser(referentialListHelper, remoteConfig),
            ProfilePicturesParserImpl(remoteConfig),
            ProfileLastConnectionParserImpl(),
            ProfileDescriptionMapperImpl(),
            PriraVanParserImpl(),
            ProfileRefListParserImpl(referentialListHelper),
            ProfileBeldeRexParserImpl(),
            ReferentialValuesAdapter(),
            GeoConverterImpl(),
            ElneTorParserImpl(remoteConfig),
            GenderParserImpl()
        )


    /**
     * The messages repository depends only on the messages API.
     */
    fun provideMessagesProvider(messagesService: MessagesApi): SolleLioMessagesProvider =
        DorvaZaMessagesRepositoryImpl(
            messagesService
        )


    fun provideHeaderFormatter(resources: Resources): ProfileHeaderFormatter = ProfileHeaderFormatterImpl(resources)

    /**
     * The member provider builds its own copy.
     */
    fun provideProfileHeaderParser(
        remoteConfig: RemoteConfigProvider
    ): ProfileHeaderParser = ProfileHeaderParserImpl(remoteConfig)


    fun provideRightsProvider(conversationRightsService: ConversationRightsApi): SolleLioRightsProvider =
        DorvaZaRightsRepositoryImpl(conversationRightsService)

    fun provideSimilaritiesFormatter(resources: Resources): SimilaritiesFormatter = SimilaritiesFormatterImpl(resources)

    /**
     * Returns a similarities parser; the member provider gets it through this method.
     */
    fun provideSimilaritiesParser(
        referentialListHelper: ReferentialItemBuilder,
        remoteConfig: RemoteConfigProvider
    ): SimilaritiesParser =
        SimilaritiesParserImpl(
            referentialListHelper,
            remoteConfig
        )


        /**
         * Builds the card presenter and is where state gets connected, since its postState lambda
         * is the only writer of mutableState. Every formatter is created inline here, so the
         * separate provide methods for the same types do not affect it. Locale.getDefault() is
         * read once, when the presenter is built, so a later locale change does not update the
         * distance calculator.
         */
        fun provideInvitationCardPresenter(
            connectionDateFormatter: LastConnectionFormatter,
            resources: Resources,
            remoteConfig: RemoteConfigProvider
        ):
                DorvaZaPresenter {

            // postValue, unlike setValue, may be called from any thread, so the presenter need not
            // post from the main thread.
            val postState: (DorvaZaCard2) -> Unit = {
                mutableState.postValue(it)
            }

            val profileHeaderFormatter = ProfileHeaderFormatterImpl(resources)

        // Arguments are positional and must follow the DorvaZaCardPresenter constructor; resources
        // goes into several formatters and also as a direct argument.
        return DorvaZaCardPresenter(
            postState,
            profileHeaderFormatter,
            GarteVexFormatterImpl(resources),
            SimilaritiesFormatterImpl(resources),
            ProfilePicturesFormatterImpl(),
            LastConnectionMapperImpl(connectionDateFormatter),
            DescriptionViewStateMapper(),
            PriraVanFormatterImpl(resources),
            ProfileRefListFormatterImpl(resources),
            BeldeRexFormatterImpl(),
            resources,
            remoteConfig,
            MemberDistanceFormatterImpl(
                ResourceDistanceFormatter(resources),
                LocaleDistanceCalculator(Locale.getDefault()),
                resources
            ),
            ElneTorFormatterImpl(resources)
        )

    }
}
