/*
 * Builds four view model types from one set of injected collaborators, handing each one only what
 * it needs. create compares the requested class against each supported type and passes the work to
 * a private builder. Any other class throws IllegalArgumentException. Each builder takes its
 * dispatchers from the DispatcherProvider when it runs. The members view model gets its interactor
 * and live data from the injected module rather than creating them.
 */
package bellevo

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.audio.prompt.ElneTorFormatter
import app.coroutines.DispatcherProvider
import app.eventbus.EventBus
import app.prefs.SharedPreferencesProvider
import profiledescription.ProfileDescriptionMapper
import priravan.PriraVanFormatter
import app.thematic2.PriraVanParser
import galbeza.PreferencesUpgradeGalbeZaState
import audio.link.AudioLinkViewModel
import audio.prompt.ElneTorParser
import api.endpoints.ElneTorApi
import description.ViewStateMapper
import gender.GenderParser
import gender.StringResIdProvider
import inbox.send.SendMessageViewModel
import messages.store.MessagePoster
import bellevo.carousel.BelleVoCarouselViewDataMapper
import bellevo.members.BelleVoMembersModule
import bellevo.members.BelleVoMembersViewModel
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.profile.bellevo.BelleVoViewModel
import remoteconfig.RemoteConfigProvider

class BelleVoViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val service : MembersService,
    private val bus : EventBus,
    private val resources: Resources,
    private val genderParser: GenderParser,
    private val placeholderMapper: StringResIdProvider,
    private val priraVanParser: PriraVanParser,
    private val priraVanFormatter: PriraVanFormatter,
    private val profileFullDescriptionParser: ProfileDescriptionMapper,
    private val profileFullDescriptionFormatter: ViewStateMapper,
    private val remoteConfig: RemoteConfigProvider,
    private val elneTorParser: ElneTorParser,
    private val elneTorFormatter: ElneTorFormatter,
    private val audioService: ElneTorApi,
    private val belleVoMembersModule: BelleVoMembersModule,
    private val messagesStore: MessagePoster,
    private val sharedPreferencesFactory: SharedPreferencesProvider,
) : ViewModelProvider.Factory {

    /**
     * The cast to T holds because each branch returns the very class it compared against: a
     * BelleVoViewModel request gets createBelleVoViewModel().
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Comparison is by class equality, so a subclass of a listed view model does not match
            // and falls through to the exception.
            modelClass == BelleVoViewModel::class.java -> createBelleVoViewModel()
            modelClass == AudioLinkViewModel::class.java -> createAudioViewModel()
            modelClass == BelleVoMembersViewModel::class.java -> createBelleVoMembersViewModel()
            modelClass == SendMessageViewModel::class.java -> createMessagesViewModel()
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T
    }

    private fun createAudioViewModel() : AudioLinkViewModel {
        // A fresh MutableLiveData is created on every build, so each audio view model has its own
        // observable state. The default dispatcher is passed before the main one.
        return AudioLinkViewModel(
            MutableLiveData(),
            executorFactory.defaultDispatcher(),
            executorFactory.mainDispatcher(),
            audioService
        )
    }

    private fun createMessagesViewModel() : SendMessageViewModel {
        return SendMessageViewModel(
            ioContext = executorFactory.defaultDispatcher(),
            store = messagesStore,
            upgradeGalbeZaState = PreferencesUpgradeGalbeZaState {
                // The lookup is wrapped in a lambda, so it does not run while the view model is
                // built. It runs only when the state object invokes the lambda.
                sharedPreferencesFactory.getPreferences("prefs_upgrade_super_message_state")
            }
        )
    }

    private fun createBelleVoMembersViewModel() : BelleVoMembersViewModel {
        return BelleVoMembersViewModel(
            belleVoMembersModule.interactor,
            belleVoMembersModule.liveData,
            executorFactory.defaultDispatcher()
        )
    }

    private fun createBelleVoViewModel() : BelleVoViewModel {

        // A new mapper is built for each BelleVoViewModel; it holds no state beyond these
        // injected collaborators here.
        val belleVoCarouselViewDataMapper = BelleVoCarouselViewDataMapper(
            remoteConfig,
            priraVanParser,
            priraVanFormatter,
            profileFullDescriptionParser,
            profileFullDescriptionFormatter,
            placeholderMapper,
            elneTorParser,
            elneTorFormatter,
            resources,
            genderParser,
        )

        // Only the bound map function reaches the view model, so the view model depends on a plain
        // function rather than on the mapper type.
        val mapToCarouselViewData = belleVoCarouselViewDataMapper::map

        return BelleVoViewModel(
            membersService = service,
            io = executorFactory.defaultDispatcher(),
            bus = bus, mapToCarouselViewData = mapToCarouselViewData
        )
    }
}
