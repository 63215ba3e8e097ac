/*
 * Builds the game's view models from shared app dependencies for ViewModelProvider. create picks a
 * builder by exact class match. Each builder assembles its collaborators fresh, including a new
 * MutableLiveData, while the tracker, parsers, formatters and factories are shared across every
 * view model it creates.
 */
package brarevex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.ElneTorApi
import api.endpoints.KeyValueApi
import api.response.ApiFactory
import app.audio.prompt.ElneTorFormatter
import audio.prompt.ElneTorParser
import app.coroutines.DispatcherProvider
import app.tracker.EventTracker
import audio.link.AudioLinkViewModel
import audiogamedata.BrareVexRepositoryImpl
import member.distance.GeoConverter
import member.distance.MemberDistanceCalculator
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import net.jalvivia.android.api.xl.services.MembersService
import observe.events.EventBus
import profile.pictures.ProfilePicturesMapper

class BrareVexViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val serviceFactory: ApiFactory,
    private val cacheProvider: EventBus,
    private val tracker: EventTracker,
    private val locationParser: GeoConverter,
    private val picturesParser: ProfilePicturesMapper,
    private val elneTorParser: ElneTorParser,
    private val elneTorFormatter: ElneTorFormatter,
    private val distanceFormatter: MemberDistanceCalculator,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The match is on class equality, so a subclass of either view model is rejected. The
        // unchecked cast to T is sound because each branch returns exactly the requested class.
        return when (modelClass) {
            BrareVexViewModel::class.java -> createBrareVexViewModel()
            AudioLinkViewModel::class.java -> createAudioLinkViewModel()
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T
    }

    /**
     * A new repository and API clients are created for each view model. The repository gets the
     * members service plus the parsers and calculator that turn its responses into members.
     */
    private fun createBrareVexViewModel() = BrareVexViewModel(
        ioContext = executorFactory.defaultDispatcher(),
        tracker = tracker,
        brareVexService = serviceFactory.create(KeyValueApi::class.java),
        brareVexRepository = BrareVexRepositoryImpl(
            service = serviceFactory.create(MembersService::class.java),
            locationParser = locationParser,
            picturesParser = picturesParser,
            elneTorParser = elneTorParser,
            distanceFormatter = distanceFormatter,
        ),
        elneTorFormatter = elneTorFormatter,
        mutableLiveData = MutableLiveData(),
        cache = cacheProvider.get(JsonMembersBrareVex::class.java),
    )

    /**
     * This view model receives both the default and the main dispatcher, while the game view model
     * receives only the default one.
     */
    private fun createAudioLinkViewModel() = AudioLinkViewModel(
        mutableLiveData = MutableLiveData(),
        coroutineContext = executorFactory.defaultDispatcher(),
        coroutineMainContext = executorFactory.mainDispatcher(),
        audioService = serviceFactory.create(ElneTorApi::class.java),
    )

}
