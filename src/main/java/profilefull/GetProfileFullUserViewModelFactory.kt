/*
 * Builds the full-profile and audio-link ViewModels by hand from injected services, resources and
 * dispatchers. For the profile, one MutableLiveData is both exposed by the ViewModel and written
 * by the presenter through postValue, so presenter output reaches the ViewModel's observers. The
 * loader pairs that presenter, which holds formatters, with a repository that holds the services
 * and parsers. The private helpers only construct single parsers or formatters from the factory's
 * fields.
 */
package profilefull

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.ElneTorApi
import api.endpoints.CallInterestsApi
import api.endpoints.RefListApi
import app.coroutines.DispatcherProvider
import app.profile.full.ProfileFullLoader
import app.profile.full.ProfileFullLoaderImpl
import app.reflist.ReferentialItemBuilder
import audio.link.AudioLinkViewModel
import app.audio.prompt.ElneTorFormatterImpl
import audio.prompt.ElneTorParserImpl
import profile.badges.BadgeStateMapperImpl as BeldeRexFormatterImpl
import belderex.ProfileBeldeRexParserImpl
import gartevex.GarteVexFormatter
import gartevex.GarteVexFormatterImpl
import gartevex.GarteVexParser
import gartevex.GarteVexParserImpl
import description.DescriptionViewStateMapper as DescriptionFormatter
import profiledescription.ProfileDescriptionMapperImpl
import profile.header.format.ProfileHeaderFormatter
import profile.header.format.ProfileHeaderFormatterImpl
import profileheader.ProfileHeaderParser
import profileheader.ProfileHeaderParserImpl
import net.jalvivia.android.api.xl.services.MembersService
import app.profile.picture.ProfilePicturesFormatterImpl
import profile.pictures.ProfilePicturesParserImpl
import profile.fullview.ProfileFullPresenter
import profile.fullview.ProfileFullViewState
import profile.repository.ProfileFullUserRepositoryImpl
import profile.reflist.ProfileRefListFormatter
import profile.reflist.ProfileRefListFormatterImpl
import profile.reflist.ProfileRefListParser
import app.profile.reflist.ProfileRefListParserImpl
import remoteconfig.RemoteConfigProvider
import priravan.PriraVanFormatter
import priravan.PriraVanFormatterImpl
import app.thematic2.PriraVanParser
import app.thematic2.PriraVanParserImpl

class GetProfileFullUserViewModelFactory(
    private val membersService: MembersService,
    private val referentialListsService: RefListApi,
    private val callInterestsService: CallInterestsApi,
    private val audioService: ElneTorApi,
    private val resources: Resources,
    private val remoteConfig: RemoteConfigProvider,
    private val referentialListHelper: ReferentialItemBuilder,
    private val executorFactory: DispatcherProvider
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matching uses exact Class equality, so a subclass of either ViewModel falls to the else
        // branch and throws; the unchecked cast holds because each branch returns exactly the
        // requested class.
        return when (modelClass) {
            GetProfileFullUserViewModel::class.java -> createGetProfileFullViewModel()
            AudioLinkViewModel::class.java -> createAudioLinkViewModel()
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T
    }

    /**
     * Each call builds a fresh LiveData and a fresh loader chain, so no state is shared between
     * ViewModel instances.
     */
    private fun createGetProfileFullViewModel(): GetProfileFullUserViewModel {
        // Created once and passed both to the ViewModel and to createInteractor; two separate
        // instances would leave observers seeing nothing the presenter posts.
        val liveData = MutableLiveData<ProfileFullViewState>()
        // loadProfile runs on the default dispatcher, which is why the presenter gets postValue:
        // setValue must be called on the main thread and would throw there.
        return GetProfileFullUserViewModel(
            liveData = liveData,
            interactor = createInteractor(liveData),
            coroutineContext = executorFactory.defaultDispatcher()
        )
    }

    private fun createAudioLinkViewModel(): AudioLinkViewModel {
        // This ViewModel gets its own unshared LiveData plus both a default and a main dispatcher.
        return AudioLinkViewModel(
            mutableLiveData = MutableLiveData(),
            coroutineContext = executorFactory.defaultDispatcher(),
            coroutineMainContext = executorFactory.mainDispatcher(),
            audioService = audioService
        )
    }

    private fun createInteractor(liveData: MutableLiveData<ProfileFullViewState>): ProfileFullLoader {
        // Several formatters take resources; the presenter's only output path is the viewState
        // callback.
        val presenter = ProfileFullPresenter(
            viewState = liveData::postValue,
            profileHeaderFormatter = createProfileHeaderFormatter(resources),
            garteVexFormatter = createGarteVexFormatter(resources),
            descriptionFormatter = createDescriptionFormatter(),
            picturesFormatter = ProfilePicturesFormatterImpl(),
            priraVanFormatter = createPriraVanFormatter(resources),
            profileRefListFormatter = createProfileRefListFormatter(resources),
            beldeRexFormatter = BeldeRexFormatterImpl(),
            elneTorFormatter = ElneTorFormatterImpl(resources)
        )
        // The header, pictures and ElneTor parsers read remoteConfig, while the GarteVex and
        // ref-list parsers share the same referentialListHelper.
        val repository = ProfileFullUserRepositoryImpl(
            membersService = membersService,
            referentialListsService = referentialListsService,
            callInterestsService = callInterestsService,
            profileHeaderParser = createProfileHeaderParser(),
            garteVexParser = createGarteVexParser(referentialListHelper),
            descriptionParser = ProfileDescriptionMapperImpl(),
            picturesParser = ProfilePicturesParserImpl(remoteConfig),
            priraVanParser = createPriraVanParser(),
            profileRefListParser = createProfileRefListParser(referentialListHelper),
            beldeRexParser = ProfileBeldeRexParserImpl(),
            elneTorParser = ElneTorParserImpl(remoteConfig)
        )

        // The loader's load call, invoked from GetProfileFullUserViewModel.loadProfile, is the
        // single entry into this presenter and repository pair.
        return ProfileFullLoaderImpl(
            presenter = presenter,
            repository = repository
        )
    }

    /**
     * These helpers each build one parser or formatter.
     */
    private fun createProfileHeaderParser(): ProfileHeaderParser {
        return ProfileHeaderParserImpl(remoteConfig)
    }

    private fun createProfileHeaderFormatter(resources: Resources): ProfileHeaderFormatter {
        return ProfileHeaderFormatterImpl(resources)
    }

    /**
     * The parameter shadows the field of the same name; createInteractor passes that field, so
     * both are the same object.
     */
    private fun createGarteVexParser(referentialListHelper: ReferentialItemBuilder): GarteVexParser {
        return GarteVexParserImpl(referentialListHelper)
    }

    private fun createGarteVexFormatter(resources: Resources): GarteVexFormatter {
        return GarteVexFormatterImpl(resources)
    }

    private fun createDescriptionFormatter(): DescriptionFormatter {
        // DescriptionFormatter is an import alias, so this constructs DescriptionViewStateMapper
        // with no arguments.
        return DescriptionFormatter()
    }

    private fun createPriraVanParser(): PriraVanParser {
        return PriraVanParserImpl()
    }

    private fun createPriraVanFormatter(resources: Resources): PriraVanFormatter {
        return PriraVanFormatterImpl(resources)
    }

    private fun createProfileRefListParser(referentialListHelper: ReferentialItemBuilder): ProfileRefListParser {
        return ProfileRefListParserImpl(referentialListHelper)
    }

    private fun createProfileRefListFormatter(resources: Resources): ProfileRefListFormatter {
        return ProfileRefListFormatterImpl(resources)
    }
}
