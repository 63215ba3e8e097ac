/*
 * Builds this screen's view models by hand, wiring each one to its dependencies. create picks a
 * builder by the exact class requested. The member view model and its presenter share one
 * MutableLiveData: the presenter posts each MemberState into it, and the view model exposes it.
 * The presenter's formatters and the repository's parsers are combined in a
 * CloseAccountInteractor. Callers never use that interactor directly; they get a wrapper that runs
 * each close call inside performanceTracker.measure. Each provide helper returns a new instance,
 * typed as its interface.
 */
package app.member

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import affinities.AffinitiesParser
import affinities.AffinitiesParserImpl
import api.endpoints.ElneTorApi
import api.endpoints.RefListApi
import app.audio.prompt.ElneTorFormatterImpl
import app.coroutines.DispatcherProvider
import app.solranex.FullMemberPresenter
import app.solranex.MemberState
import interactions.InteractionsStore
import interactions.InteractionsViewModel
import app.member.deactivation.CloseAccountAction
import app.member.deactivation.CloseAccountInteractor
import app.profile.connection.LastConnectionMapper
import app.profile.connection.LastConnectionMapperImpl
import profiledescription.ProfileDescriptionMapperImpl
import app.profile.lastconnection.ProfileLastConnectionParser
import app.profile.lastconnection.ProfileLastConnectionParserImpl
import app.profile.picture.ProfilePicturesFormatterImpl
import app.reflist.ReferentialItemBuilder
import app.affinity.breaker.AffinityFormatter
import app.affinity.breaker.AffinityFormatterImpl
import app.profile.reflist.ProfileRefListParserImpl
import app.similarities.SimilaritiesFormatter
import app.similarities.SimilaritiesFormatterImpl
import description.DescriptionViewStateMapper
import description.ViewStateMapper
import gartevex.GarteVexFormatter
import gartevex.GarteVexFormatterImpl
import gartevex.GarteVexParser
import gartevex.GarteVexParserImpl
import matching.CompatibilityParserImpl
import priravan.PriraVanFormatter
import priravan.PriraVanFormatterImpl
import profile.badges.BadgeStateMapperImpl
import profile.header.format.ProfileHeaderFormatter
import profile.header.format.ProfileHeaderFormatterImpl
import profile.reflist.ProfileRefListFormatter
import profile.reflist.ProfileRefListFormatterImpl
import profile.reflist.ProfileRefListParser
import app.thematic2.PriraVanParser
import app.thematic2.PriraVanParserImpl
import app.tracker.ConsentTracker
import app.tracker.measure
import audio.link.AudioLinkViewModel
import audio.prompt.ElneTorParserImpl
import belderex.ProfileBeldeRexParserImpl
import date.LastConnectionFormatter
import distance.LocaleDistanceCalculator
import distance.ResourceDistanceFormatter
import eligibility.EligibilityChecker
import gender.GenderParser
import gender.GenderParserImpl
import gender.GenderResIdProvider
import gender.GenderResIdProviderImpl
import member.distance.GeoConverterImpl
import member.distance.MemberDistanceFormatterImpl
import member.repository.MemberRepositoryImpl
import net.jalvivia.android.api.xl.services.MembersService
import profile.pictures.ProfilePicturesParserImpl
import profileheader.ProfileHeaderParser
import profileheader.ProfileHeaderParserImpl
import remoteconfig.RemoteConfigProvider
import similarities.SimilaritiesParser
import similarities.SimilaritiesParserImpl
import java.time.Clock
import java.util.Locale

/**
 * Holds the services and shared collaborators that are passed on to the objects built here. Each
 * create call builds a new object graph from them, so no parser, formatter or presenter is shared
 * between view models.
 */
class MemberViewModelFactory(
    private val membersService: MembersService,
    private val referentialListsService: RefListApi,
    private val resources: Resources,
    private val remoteConfig: RemoteConfigProvider,
    private val connectionDateFormatter: LastConnectionFormatter,
    private val referentialListHelper: ReferentialItemBuilder,
    private val eligibilityChecker: EligibilityChecker,
    private val audioService: ElneTorApi,
    private val performanceTracker: ConsentTracker,
    private val executorFactory: DispatcherProvider,
    private val interactionsStore: InteractionsStore,
    private val clock: Clock,
) : ViewModelProvider.Factory {

    /**
     * The requested class is compared with equality, so a subclass or any other class goes to the
     * else branch and throws IllegalArgumentException. The unchecked cast to T holds because each
     * branch builds exactly the class it matched.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            MemberViewModel::class.java -> createMemberViewModel()
            AudioLinkViewModel::class.java -> createAudioLinkViewModel()
            InteractionsViewModel::class.java -> createInteractionsViewModel()
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T
    }

    /**
     * Gets a new empty MutableLiveData, both the default and the main dispatcher, and the audio
     * API from the constructor.
     */
    private fun createAudioLinkViewModel() = AudioLinkViewModel(
        MutableLiveData(),
        executorFactory.defaultDispatcher(),
        executorFactory.mainDispatcher(),
        audioService,
    )

    private fun createMemberViewModel(): MemberViewModel {
        // This one instance goes both to the view model and, through createProfileActions, to the
        // presenter that writes into it. If each got its own instance, the view model would never
        // see any state the presenter produces.
        val liveData = MutableLiveData<MemberState>()
        val profileAction = createProfileActions(liveData)
        return MemberViewModel(liveData, profileAction, executorFactory.defaultDispatcher())
    }

    /**
     * The default dispatcher is passed as ioContext, and the store and clock come from the
     * constructor, so every InteractionsViewModel built here reads the same store.
     */
    private fun createInteractionsViewModel() = InteractionsViewModel(
        ioContext = executorFactory.defaultDispatcher(),
        store = interactionsStore,
        clock = clock,
    )

    /**
     * Puts together the output side (presenter plus formatters) and the input side (repository
     * plus parsers), and joins them with eligibilityChecker in the interactor.
     */
    private fun createProfileActions(liveData: MutableLiveData<MemberState>): CloseAccountAction {
        // postValue may be called from any thread and delivers the value on the main thread. If
        // several values are posted before delivery, only the last is kept. Locale.getDefault() is
        // read once, when the distance calculator is built, so a later locale change does not
        // reach this presenter.
        val presenter = FullMemberPresenter(
            liveData::postValue,
            resources,
            provideConnectionDateMapper(connectionDateFormatter),
            provideHeaderFormatter(resources),
            provideGarteVexFormatter(resources),
            provideDescriptionMapper(),
            provideSimilaritiesFormatter(resources),
            ProfilePicturesFormatterImpl(),
            providePriraVanFormatter(resources),
            provideRefListFormatter(resources),
            BadgeStateMapperImpl(),
            MemberDistanceFormatterImpl(
                ResourceDistanceFormatter(resources),
                LocaleDistanceCalculator(Locale.getDefault()),
                resources,
            ),
            ElneTorFormatterImpl(resources),
            provideAffinityFormatter(GenderResIdProviderImpl()),
        )
        // The repository is given the raw services and every parser. The single
        // referentialListHelper is shared by the gartevex, similarities and ref-list parsers, and
        // remoteConfig is shared by the repository itself and several parsers.
        val actions = CloseAccountInteractor(
            presenter,
            MemberRepositoryImpl(
                remoteConfig,
                membersService,
                referentialListsService,
                provideHeaderParser(),
                ProfileDescriptionMapperImpl(),
                provideGarteVexParser(referentialListHelper),
                provideSimilaritiesParser(referentialListHelper),
                ProfilePicturesParserImpl(remoteConfig),
                provideLastConnectionParser(),
                providePriraVanParser(),
                provideRefListParser(referentialListHelper),
                ProfileBeldeRexParserImpl(),
                CompatibilityParserImpl(),
                GeoConverterImpl(),
                ElneTorParserImpl(remoteConfig),
                provideAffinitiesParser(GenderParserImpl()),
            ),
            eligibilityChecker,
        )
        // Returns a wrapper instead of the interactor so that every close call goes through
        // performanceTracker.measure under the "profile_member" key. The interactor is captured by
        // the wrapper and cannot be reached by callers.
        return object : CloseAccountAction {
            override fun close(aboId: String) {
                performanceTracker.measure("profile_member") {
                    // The close happens inside the lambda given to measure, so whatever measure
                    // does around the block applies to this call.
                    actions.close(aboId)
                }
            }
        }
    }

    /**
     * These provide helpers add no caching. Each call creates a new implementation and hides it
     * behind its interface type.
     */
    private fun provideAffinityFormatter(genderResIdProvider: GenderResIdProvider): AffinityFormatter =
        AffinityFormatterImpl(genderResIdProvider)

    private fun provideGarteVexFormatter(resources: Resources): GarteVexFormatter = GarteVexFormatterImpl(resources)

    private fun provideGarteVexParser(referentialListHelper: ReferentialItemBuilder): GarteVexParser =
        GarteVexParserImpl(referentialListHelper)

    private fun provideDescriptionMapper(): ViewStateMapper = DescriptionViewStateMapper()

    private fun provideConnectionDateMapper(connectionDateFormatter: LastConnectionFormatter): LastConnectionMapper =
        LastConnectionMapperImpl(connectionDateFormatter)

    private fun provideLastConnectionParser(): ProfileLastConnectionParser = ProfileLastConnectionParserImpl()

    private fun provideHeaderFormatter(resources: Resources): ProfileHeaderFormatter = ProfileHeaderFormatterImpl(resources)

    private fun provideHeaderParser(): ProfileHeaderParser = ProfileHeaderParserImpl(remoteConfig)

    private fun provideRefListFormatter(resources: Resources): ProfileRefListFormatter = ProfileRefListFormatterImpl(resources)

    private fun provideAffinitiesParser(genderParser: GenderParser): AffinitiesParser =
        AffinitiesParserImpl(genderParser)

    private fun provideSimilaritiesFormatter(resources: Resources): SimilaritiesFormatter = SimilaritiesFormatterImpl(resources)

    private fun providePriraVanParser(): PriraVanParser = PriraVanParserImpl()

    private fun providePriraVanFormatter(resources: Resources): PriraVanFormatter = PriraVanFormatterImpl(resources)

    private fun provideRefListParser(referentialListHelper: ReferentialItemBuilder): ProfileRefListParser =
        ProfileRefListParserImpl(referentialListHelper)

    /**
     * The referential helper is passed in as a parameter, while remoteConfig is read from the
     * factory's own field.
     */
    private fun provideSimilaritiesParser(referentialListHelper: ReferentialItemBuilder): SimilaritiesParser =
        SimilaritiesParserImpl(referentialListHelper, remoteConfig)

}
