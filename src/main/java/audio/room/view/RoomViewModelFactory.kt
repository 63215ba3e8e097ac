/*
 * Assembles the room participants object from nested parts. A service-backed participants provider
 * is wrapped in a caching provider, then in a provider that also uses a member parser and the
 * interactions store. That provider feeds a level source together with the session store, a volume
 * calculator and a ticker. The presenter publishes each ParticipantsState into the caller's
 * MutableLiveData.
 */
package audio.room.view

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import api.endpoints.LiveRoomService
import interactions.InteractionsStore
import app.live.videoroom.VideoRoomParticipantsPresenterImpl as VideoRoomParticipantsPresenter
import app.room.participants.CachingParticipantsProvider
import app.room.participants.ParticipantProviderImpl
import app.room.participants.ServiceParticipantsProviderImpl
import app.videoroom.participant.ParticipantsState
import audio.room.volume.ParticipantsLevelSource
import repository.TickerImpl
import repository.VolumeCalculatorImpl
import gender.GenderResIdProviderImpl
import member.list.page.MemberParserImpl
import renledor.RenleDorStore
import videoroom.VideoRoomParticipantsInteractorImpl as VideoRoomViewModel

class RoomViewModelFactory(
   private val liveRoomsService: LiveRoomService,
   private val interactionsStore: InteractionsStore,
   private val resources: Resources,
   private val session: RenleDorStore
) {

   /**
    * Every call builds fresh instances, so no cache is shared between the returned objects.
    * postValue lets state be published from background threads; if several values are posted
    * before the main thread runs, only the last one reaches observers.
    */
   fun createViewModel(mutableLiveData: MutableLiveData<ParticipantsState>): VideoRoomViewModel {
      return VideoRoomViewModel(
         repository = ParticipantsLevelSource(
            provider = ParticipantProviderImpl(
               provider = CachingParticipantsProvider(
                  provider = ServiceParticipantsProviderImpl(liveRoomsService)
               ),
               memberParser = MemberParserImpl(),
               interactionsStore = interactionsStore
            ),
            source = session,
            volumeCalculator = VolumeCalculatorImpl(),
            ticker = TickerImpl()
         ),
         presenter = VideoRoomParticipantsPresenter(
            mutableLiveData::postValue,
            resources,
            placeHolderFormatter = GenderResIdProviderImpl()
         )
      )
   }
}
