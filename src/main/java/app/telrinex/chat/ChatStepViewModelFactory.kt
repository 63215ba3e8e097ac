/*
 * Builds the view models for the step chat screen from dependencies passed in once. create() maps
 * the requested class to a private builder. Each builder wires fresh helper objects around the
 * shared VideoRoom, LiveRoomService, resources and accounts. Every builder takes its dispatcher
 * from defaultDispatcher(). An unlisted class throws IllegalArgumentException.
 */
package app.telrinex.chat

import account.AccountGateway
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.LiveRoomService
import app.blockstore.PutBlock
import app.coroutines.DispatcherProvider
import interactions.InteractionsStore
import app.live.block.LiveRoomsBlockViewModel
import app.live.step.StepChatViewModel
import app.room.participants.CachingParticipantsProvider
import app.room.participants.ParticipantProviderImpl
import app.room.participants.ServiceParticipantsProviderImpl
import app.video.chat.VideoRoomChatViewModel
import app.videoroom.chat.ChatState
import app.videoroom.chat.VideoRoomChatPresenter
import bp0.VideoRoomChatMessageFormatter
import dp0.VideoRoomChatMessageParser
import app.videoroom.chat.repository.VideoRoomChatRepository
import cylara.chat.SendMessageViewModel
import chat.core.VideoRoomChatInteractorImpl
import date.CountdownFormatterImpl
import gender.GenderResIdProviderImpl
import live.room.track.VideoRoomTrackUserActionViewModel
import member.list.page.MemberParserImpl
import text.filter.ForbiddenDataFilter
import text.filter.ForbiddenWordFilter
import renledor.VideoRoom

internal class ChatStepViewModelFactory(
  private val executorFactory: DispatcherProvider,
  private val renleDor: VideoRoom,
  private val interactionsStore: InteractionsStore,
  private val liveRoomsService: LiveRoomService,
  private val resources: Resources,
  private val blockStore: PutBlock,
  private val accountGateway: AccountGateway,
) :
  ViewModelProvider.Factory {
  /**
   * Matching is by exact class equality, so a subclass of a listed view model falls to the else
   * branch and throws. The unchecked cast to T holds because each branch returns the class it
   * matched.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>) =
    when (modelClass) {
      VideoRoomChatViewModel::class.java -> createVideoRoomChatViewModel()
      VideoRoomTrackUserActionViewModel::class.java -> createVideoRoomTrackUserActionViewModel()
      StepChatViewModel::class.java -> createStepChatViewModel()
      SendMessageViewModel::class.java -> createForbiddenTextViewModel()
      LiveRoomsBlockViewModel::class.java -> createBlockViewModel()
      ChatStepViewModel::class.java -> createChatStepViewModel()

      else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
    }
      as T

  /**
   * Each call builds its own CountdownFormatterImpl.
   */
  private fun createChatStepViewModel() =
    ChatStepViewModel(
      resources, renleDor, CountdownFormatterImpl(), executorFactory.defaultDispatcher()
    )

  private fun createStepChatViewModel() =
    StepChatViewModel(liveRoomsService, executorFactory.defaultDispatcher())

  private fun createForbiddenTextViewModel(): SendMessageViewModel {
    // The word list is read from the forbiddenText array on every creation. An empty array hands
    // ForbiddenWordFilter an empty list.
    val forbiddenWords = resources.getStringArray(R.array.forbiddenText).toList()
    val forbiddenWordsFilter = ForbiddenWordFilter(forbiddenWords)

    // Each instance gets its own new, empty MutableLiveData. ForbiddenDataFilter is passed as an
    // object rather than constructed.
    return SendMessageViewModel(
      executorFactory.defaultDispatcher(),
      MutableLiveData(),
      renleDor,
      ForbiddenDataFilter,
      forbiddenWordsFilter
    )
  }

  private fun createVideoRoomChatViewModel(): VideoRoomChatViewModel {
    // The same chatState goes to the presenter as its postValue and to the view model. That is how
    // presenter output reaches the view model's observers. postValue also permits updates from a
    // background thread.
    val chatState = MutableLiveData<ChatState>()
    val participantProvider =
      ParticipantProviderImpl(
        CachingParticipantsProvider(ServiceParticipantsProviderImpl(liveRoomsService)),
        MemberParserImpl(),
        interactionsStore
      )
    val messageParser = VideoRoomChatMessageParser()
    val repository =
      VideoRoomChatRepository(
        participantProvider, renleDor, messageParser::parseMessages, accountGateway
      )
    val messageFormatter =
      VideoRoomChatMessageFormatter(resources, GenderResIdProviderImpl())
    val presenter =
      VideoRoomChatPresenter(chatState::postValue, messageFormatter::formatMessages)
    // The interactor joins the repository and presenter; the view model talks only to the
    // interactor and the room.
    val chatInteractor = VideoRoomChatInteractorImpl(repository, presenter)

    return VideoRoomChatViewModel(
      executorFactory.defaultDispatcher(), chatState, chatInteractor, renleDor
    )
  }

  /**
   * Needs only the room service and the dispatcher.
   */
  private fun createVideoRoomTrackUserActionViewModel() =
    VideoRoomTrackUserActionViewModel(liveRoomsService, executorFactory.defaultDispatcher())

  /**
   * Block actions go through the shared VideoRoom and the PutBlock store.
   */
  private fun createBlockViewModel() =
    LiveRoomsBlockViewModel(executorFactory.defaultDispatcher(), renleDor, blockStore)
}
