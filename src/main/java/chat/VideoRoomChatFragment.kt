package chat

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.fragment.HashBindingFragment
import app.live.block.LiveRoomsBlockViewModel
import app.tracker.EventTracker
import app.video.chat.AnalyticsEvents.ChatEvents
import app.video.chat.AnalyticsEvents.RoomScreens
import app.video.chat.RoomChatListener
import app.video.chat.VideoRoomChatViewModel
import app.videoroom.chat.ChatState
import app.videoroom.chat.VideoRoomChatSolraNexViewData
import chat.databinding.FragmentVideoRoomChatBinding
import chatmenu.ChatMenuDialogFragment
import cylara.chat.SendMessageViewModel
import cylara.chat.state.SendMessageState
import flow.care.SolraNexDialogFragment
import flow.care.SolraNexOrigin
import flow.care.SolraNexViewData
import live.chat.messages.LikeNotificationListener
import live.chat.messages.ModeratorMessageListener
import live.chat.messages.TextMessageListener
import live.chat.messages.VideoRoomChatAdapter
import moderationchat.ModerationChatMenuListener
import moderationchat.VideoRoomModerationChatMenuDialogFragment

/**
 * The live room's chat pane: the room's messages as they come on its data channel, the input to
 * write one, and, on a sender's name, the menu to report or block them. Closing it tells
 * [listener], the room screen.
 */
class VideoRoomChatFragment(
    private val appTracker: EventTracker,
    viewModelFactory: () -> ViewModelProvider.Factory,
) : HashBindingFragment<FragmentVideoRoomChatBinding>(FragmentVideoRoomChatBinding::inflate),
    TextMessageListener,
    LikeNotificationListener,
    ModeratorMessageListener,
    ModerationChatMenuListener {

    var listener: RoomChatListener? = null

    private val chatViewModel: VideoRoomChatViewModel by viewModels(factoryProducer = viewModelFactory)
    private val messageViewModel: SendMessageViewModel by viewModels(factoryProducer = viewModelFactory)
    private val blockViewModel: LiveRoomsBlockViewModel by viewModels(factoryProducer = viewModelFactory)

    private val publicRoomId: String by lazy {
        arguments?.getString(PUBLIC_ROOM_ID_KEY) ?: throw IllegalAccessException("publicRoomId must not be null")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = arguments?.getString(ROOM_TITLE_KEY)
        binding.closeButton.setOnClickListener { listener?.onChatClosed() }
        val adapter = VideoRoomChatAdapter(this, this, this)
        binding.messagesList.adapter = adapter
        // Off on the empty field until the member writes (an ImageButton does not read the layout's android:enabled).
        binding.sendButton.isEnabled = false
        binding.messageInput.doAfterTextChanged { binding.sendButton.isEnabled = !it.isNullOrBlank() }
        binding.sendButton.setOnClickListener { messageViewModel.sendMessage(binding.messageInput.text.toString()) }

        messageViewModel.getState().observe(viewLifecycleOwner) { state ->
            when (state) {
                SendMessageState.Sent -> binding.messageInput.text.clear()
                SendMessageState.Forbidden -> ChatMenuDialogFragment.newInstance(false).show(childFragmentManager, MENU_TAG)
                SendMessageState.ForbiddenWord -> ChatMenuDialogFragment.newInstance(true).show(childFragmentManager, MENU_TAG)
            }
        }
        chatViewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is ChatState.Success) {
                if (state.messages.isEmpty()) appTracker.reportEvent(RoomScreens.screenName, ChatEvents.chatEmptyDisplayEvent, publicRoomId)
                adapter.submitList(state.messages) {
                    if (!isBindingNull() && adapter.itemCount > 0) binding.messagesList.scrollToPosition(adapter.itemCount - 1)
                }
            }
        }
        chatViewModel.load(publicRoomId)
    }

    override fun onTextMessageUserClick(videoRoomSolraNexViewData: VideoRoomChatSolraNexViewData, canReceiveInteractionsFromMe: Boolean) {
        appTracker.reportEvent(RoomScreens.screenName, ChatEvents.chatMessageTapEvent, publicRoomId)
        childFragmentManager.commit {
            add(
                VideoRoomModerationChatMenuDialogFragment.newInstance(
                    videoRoomSolraNexViewData.solraNexViewData,
                    videoRoomSolraNexViewData.attachmentList,
                    publicRoomId,
                    canReceiveInteractionsFromMe,
                    true
                ),
                MENU_TAG
            )
        }
    }

    override fun onTextMessageShown(sessionUserId: String) = chatViewModel.setTextMessageRead(sessionUserId)

    override fun onModeratorMessageShown(aboId: String) = chatViewModel.setModeratorMessageRead(aboId)

    override fun onLikeShown(aboId: String) = chatViewModel.setLikeNotificationMessageRead(aboId)

    override fun onOwnLikeClick() {
        appTracker.reportEvent(RoomScreens.screenName, ChatEvents.chatLikeListLikeTapEvent, publicRoomId)
    }

    override fun onLikeClick(aboId: String) {
        appTracker.reportEvent(RoomScreens.screenName, ChatEvents.chatLikeVisitProfileTapEvent, publicRoomId)
    }

    override fun onUserAvatarClicked(userId: String) = Unit

    override fun onUserNameClicked(userId: String) {
        appTracker.reportEvent(RoomScreens.screenName, ChatEvents.chatContextualSeeProfileTapEvent, publicRoomId)
    }

    override fun onBlockRequested(aboId: String) = block(aboId)

    override fun onTextSelected(aboId: String) = block(aboId)

    override fun onDataConfirmed(solraNexViewData: SolraNexViewData) {
        SolraNexDialogFragment.newInstance(solraNexViewData, SolraNexOrigin.LIVE_ROOM)
            .show(parentFragmentManager, REPORT_DIALOG_TAG)
    }

    private fun block(aboId: String) {
        blockViewModel.blockMemberContent(aboId) { }
    }

    companion object {
        private const val PUBLIC_ROOM_ID_KEY = "PUBLIC_ROOM_ID_KEY"
        private const val ROOM_TITLE_KEY = "ROOM_TITLE_KEY"
        private const val MENU_TAG = "VideoRoomModerationChatMenuDialogFragment"
        private const val REPORT_DIALOG_TAG = "REPORT_LIVE_ROOM_CHAT_DIALOG_FRAGMENT_TAG"

        fun newInstance(publicRoomId: String, roomTitle: String?) = bundleOf(
            PUBLIC_ROOM_ID_KEY to publicRoomId,
            ROOM_TITLE_KEY to roomTitle
        )
    }
}
