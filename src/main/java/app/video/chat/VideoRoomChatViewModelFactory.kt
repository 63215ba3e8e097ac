/*
 * Builds the view models for a video room chat screen from one set of shared services, choosing
 * the builder by the requested class. Each call builds a new object graph; only the constructor
 * arguments are reused. Every view model gets the default dispatcher from the DispatcherProvider.
 * For the chat view model, a presenter posts formatted messages into a LiveData that the same view
 * model is given, so interactor output reaches the UI through that LiveData.
 */
package app.video.chat

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.LiveRoomService
import app.blockstore.PutBlock
import app.coroutines.DispatcherProvider
import app.live.block.LiveRoomsBlockViewModel
import app.room.participants.CachingParticipantsProvider
import app.room.participants.ParticipantProviderImpl
import app.room.participants.ServiceParticipantsProviderImpl
import app.videoroom.chat.ChatState
import app.videoroom.chat.VideoRoomChatPresenter
import cylara.chat.SendMessageViewModel
import account.AccountGateway
import chat.core.VideoRoomChatInteractorImpl
import app.videoroom.chat.repository.VideoRoomChatRepository as VideoRoomChatRepositoryImpl
import bp0.VideoRoomChatMessageFormatter
import dp0.VideoRoomChatMessageParser
import gender.GenderResIdProviderImpl
import cylara.chat.state.SendMessageState
import member.list.page.MemberParserImpl
import text.filter.ForbiddenDataFilter
import text.filter.ForbiddenWordFilter
import renledor.VideoRoom
import liverooms.LiveRoomsViewModel
import interactions.InteractionsStore

class VideoRoomChatViewModelFactory
  (
  val executorFactory: DispatcherProvider,
  val renleDor: VideoRoom,
  val interactionsStore: InteractionsStore,
  val liveRoomsService: LiveRoomService,
  val resources: Resources,
  val blockStore: PutBlock,
  val accountGateway: AccountGateway
) :
    ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Matches by Class equality, so only these exact four classes are built; a subclass or any
    // other class reaches the else branch and throws. The result is cast to T unchecked.
    return when (modelClass) {
      VideoRoomChatViewModel::class.java -> createChatViewModel()
      LiveRoomsViewModel::class.java -> createLiveRoomViewModel()
      SendMessageViewModel::class.java -> createForbiddenTextViewModel()
      LiveRoomsBlockViewModel::class.java -> createBlockViewModel()
      else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
    } as T
  }

  fun createLiveRoomViewModel(): LiveRoomsViewModel {
    return LiveRoomsViewModel(
        liveRoomsService,
        executorFactory.defaultDispatcher())
  }

  fun createForbiddenTextViewModel(): SendMessageViewModel {
    val state = MutableLiveData<SendMessageState>()
    // The forbidden word list is read from resources on every call, so each SendMessageViewModel
    // gets its own filter built from the current array.
    val forbiddenWords = resources.getStringArray(R.array.forbiddenText).toList()
    val forbiddenWordsFilter = ForbiddenWordFilter(forbiddenWords)

    return SendMessageViewModel(
        executorFactory.defaultDispatcher(),
        state,
        renleDor,
        ForbiddenDataFilter,
        forbiddenWordsFilter
    )
  }



  fun createChatViewModel(): VideoRoomChatViewModel {
    val uiState = MutableLiveData<ChatState>()
    // The repository gets participants through a caching provider over the live room service.
    // postValue lets the presenter publish from a background thread. The formatter and parser are
    // passed as method references, not objects.
    val interactor = VideoRoomChatInteractorImpl(
        VideoRoomChatRepositoryImpl(
            ParticipantProviderImpl(
                CachingParticipantsProvider(ServiceParticipantsProviderImpl(liveRoomsService)),
                MemberParserImpl(),
                interactionsStore
            ),
            renleDor,
            VideoRoomChatMessageParser()::parseMessages,
            this.accountGateway
        ),
        VideoRoomChatPresenter(
            uiState::postValue,
            VideoRoomChatMessageFormatter(resources, GenderResIdProviderImpl())::formatMessages
        )
    )

    // uiState is the same LiveData the presenter writes to, so the view model exposes what the
    // interactor produces.
    return VideoRoomChatViewModel(

        executorFactory.defaultDispatcher(),
        uiState,
        interactor,
        renleDor
    )
  }

  fun createBlockViewModel(): LiveRoomsBlockViewModel {
    return LiveRoomsBlockViewModel(
        executorFactory.defaultDispatcher(),
        renleDor,
        blockStore
    )
  }
}
