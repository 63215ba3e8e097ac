/*
 * Runs the chat step of a video room: a message list, a participant list, a text input that sends
 * through a view model, a time-left banner and a microphone button with a one-time coachmark. Room
 * ids come from the arguments bundle built by newArguments. Fragment-scoped view models are built
 * with the factory passed to the constructor, and the activity-scoped service view model supplies
 * the room service. When the service arrives, bindVideoRoomService installs the message adapter
 * and starts observing the service's participants, events and elapsed time, so updateMessages
 * expects that adapter to be set already. Dialogs are added to the child fragment manager and
 * report back through the listener interfaces this class implements.
 */
package app.telrinex.chat

import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragment.HashBindingFragment
import app.members.block.BlockViewModel
import chatmenu.ChatMenuDialogFragment
import live.chat.ui.ChatMessageAdapter
import chatui.ChatParticipantsAdapter
import live.chat.messages.ModeratorMessageListener
import live.chat.messages.TextMessageListener
import app.coachmark.BasicCoachmark
import com.google.android.material.snackbar.Snackbar
import app.ui.binding9.SearchListBinding
import design.extensions.applyCompactStyle
import design.extensions.resolveAttributeColor
import view.extensions.disableTextSelection
import flow.care.SolraNexDialogFragment
import flow.care.SolraNexOrigin
import flow.care.SolraNexViewData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import net.jalvivia.android.app.utils.ViewUtils
import kotlinx.coroutines.launch
import app.live.block.LiveRoomsBlockViewModel
import blockresult.BlockResult
import cylara.chat.state.SendMessageState
import app.moderation.menu.ModerationMenuDialogFragment
import app.moderation.menu.ModerationMenuListener
import moderationchat.ModerationChatMenuListener
import moderationchat.VideoRoomModerationChatMenuDialogFragment
import net.jalvivia.android.live.video.room.service.RenleDorService
import app.videoroom.participant.ParticipantsState
import app.videoroom.error.VideoRoomErrorLayerDialog
import cylara.chat.SendMessageViewModel
import app.timeleft.CoachmarkState
import live.room.track.VideoRoomTrackUserActionViewModel
import app.tracker.EventTracker
import app.video.chat.VideoRoomChatViewModel
import app.game.steps.RoomFilter
import app.game.steps.Step
import app.videoroom.chat.ChatMessage
import app.videoroom.chat.ChatState
import app.videoroom.chat.VideoRoomChatSolraNexViewData
import velvilin.LeaveReason
import velvilin.RoomLeaveListener
import velvilin.RenleDorViewModel

/**
 * The class implements four listener interfaces so that the adapters and child dialogs it creates
 * can call back into it. Its constructor takes the tracker and factory, so the caller must create
 * the instance and attach arguments itself.
 */
class EvvaNixChatFragment(
    private val appTracker: EventTracker,
    viewModelFactory: () -> ViewModelProvider.Factory,
) : HashBindingFragment<SearchListBinding>(SearchListBinding::inflate),
    ModerationChatMenuListener,
    TextMessageListener,
    ModeratorMessageListener,
    ModerationMenuListener {

    /**
     * This is read lazily on first access. If the arguments or the key are missing, that access
     * throws rather than yielding null.
     */
    private val publicRoomId: String by lazy {
        arguments?.getString(PUBLIC_ROOM_ID_KEY)
            ?: throw IllegalAccessException("publicRoomId must not be null")
    }

    private val privateRoomId: String by lazy {
        arguments?.getString(PRIVATE_ROOM_ID_KEY)
            ?: throw IllegalAccessException("privateRoomId must not be null")
    }

    /**
     * The viewModels delegates are scoped to this fragment and use the constructor's factory. The
     * service view model below is scoped to the activity with the default factory, so other
     * fragments of the same activity share it.
     */
    private val chatViewModel: VideoRoomChatViewModel by viewModels(factoryProducer = viewModelFactory)

    private val messageViewModel: SendMessageViewModel by viewModels(factoryProducer = viewModelFactory)

    private val participantsViewModel: VideoRoomTrackUserActionViewModel by viewModels(factoryProducer = viewModelFactory)

    private val blockViewModel: BlockViewModel by viewModels(factoryProducer = viewModelFactory)

    private val eventViewModel: LiveRoomsBlockViewModel by viewModels(factoryProducer = viewModelFactory)

    private val videoRoomViewModel: ChatStepViewModel by viewModels(factoryProducer = viewModelFactory)

    private val serviceViewModel: RenleDorViewModel by activityViewModels()

    /**
     * This holds the coachmark once it has been created. Because createMenuDialog only builds and
     * shows it while this is null, it is shown at most once per fragment instance.
     */
    private var menuDialog: BasicCoachmark? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both tracking calls run on every view creation, including recreation.
        appTracker.openScreen("/rendezvousadeux/StepChat")
        appTracker.reportEvent("Blind2Date", "Blind2Date_StepChat_Display")

        // The dialog from showModerationMenu is created through newInstance without a listener, so
        // the listener is assigned when the dialog attaches.
        childFragmentManager.addFragmentOnAttachListener { _, f ->
            if (f is ModerationMenuDialogFragment) f.listener = this
        }

        binding.clearButton.setOnClickListener {
            appTracker.reportEvent("Blind2Date", "Blind2Date_ChoiceStepChatLeave_Tap")
            onLeaveChat()
        }

        // The current text is sent with the flag set to true. The input is cleared only when the
        // state observer below receives Sent, so a forbidden message stays in the field.
        binding.backButton.setOnClickListener {
            messageViewModel.sendMessage(binding.queryInput.text.toString(), true)
        }
        binding.queryInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            // The send button is enabled only while the input holds at least one character.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.backButton.isEnabled = !s.isNullOrEmpty()
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.queryInput.disableTextSelection()

        binding.resultsList.adapter = ChatParticipantsAdapter(
            audioClicked = { participant -> participantsViewModel.trackMicrophoneClick(publicRoomId, participant.audioEnabled) },
            moderatorMenuClicked = { solraNexViewData -> showModerationMenu(solraNexViewData) }
        )

        // With stackFromEnd, new items fill the list from the bottom, which fits a chat that
        // scrolls to its last message.
        binding.suggestionsList.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false).apply {
                stackFromEnd = true
            }
        }

        // Forbidden and ForbiddenWord open the same menu dialog with different flags. Sent
        // disables the button, empties the input and hides the keyboard.
        messageViewModel.getState().observe(viewLifecycleOwner) {
            when (it) {
                SendMessageState.Forbidden -> showChatMenu()
                SendMessageState.ForbiddenWord -> showModeratorMenu()
                SendMessageState.Sent -> { binding.backButton.isEnabled = false; binding.queryInput.text.clear(); ViewUtils.hideKeyboard(binding.queryInput) }
            }
        }

        // Only Success replaces the list. Any other state leaves the messages already shown in
        // place.
        chatViewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is ChatState.Success -> updateMessages(it.messages)
                else -> Unit
            }
        }

        // Each HiddenState goes through toggleMicrophoneIcon. The first one reveals the microphone
        // button and a later one shows the coachmark. ClosedState hands control to the parent
        // through onChatEnded.
        videoRoomViewModel.coachmarkState.observe(viewLifecycleOwner) {
            if (it == CoachmarkState.HiddenState) {
                toggleMicrophoneIcon()
            } else if (it is CoachmarkState.ShowTimeLeft) {
                displayTimeLeft(it)
            } else if (it == CoachmarkState.ClosedState) {
                onChatEnded()
            }
        }

        // Null emissions are ignored. Each non-null service triggers a new bind, which replaces
        // the message adapter and registers fresh observers.
        serviceViewModel.serviceLiveData.observe(viewLifecycleOwner) {
            it?.let { bindVideoRoomService(it) }
        }
    }

    private fun bindVideoRoomService(service: RenleDorService) {
        // If no chat step exists, chatStep is null. The timer text is then null and time-left
        // updates are skipped.
        val chatStep = service.getCurrentStepOfType(Step.Chat::class.java)
        val durationOfChat = chatStep?.let {
            // The duration is in seconds and is truncated to whole minutes, so 90 s becomes "1"
            // and 300 s becomes "5".
            TimeUnit.SECONDS.toMinutes(it.duration).toString()
        }
        binding.suggestionsList.adapter = ChatMessageAdapter(
            textMessageListener = this,
            moderatorMessageListener = this,
            timer = durationOfChat
        )

        // Only RemoteUserLeft is acted on, and it leaves the room with that reason.
        service.events.observe(viewLifecycleOwner) { room ->
            if (room is RoomFilter.RemoteUserLeft) onRemoteUserLeftChat()
        }

        // The step duration and the elapsed seconds go to the view model, which derives the time
        // left. For example, a duration of 300 with 120 elapsed is passed as (300, 120).
        videoRoomViewModel.elapsedTime.observe(viewLifecycleOwner) { elapsedSeconds ->
            chatStep?.let { videoRoomViewModel.updateTimeLeft(it.duration, elapsedSeconds) }
        }

        // Success refreshes the participant list, and Loading shows the error dialog.
        service.roomState
            .observe(viewLifecycleOwner) {
                when (it) {
                    is ParticipantsState.Success -> updateParticipants(it)
                    ParticipantsState.Loading -> showErrorDialog()
                }
            }

        // The toggle runs directly only if recording is already allowed. Otherwise the permission
        // is requested, and the toggle happens in onRequestPermissionsResult.
        binding.searchButton.setOnClickListener {
            requireRecordAudioPermission(action = {
                service.toggleMicrophone()
            })
        }
    }

    /**
     * The cast relies on the adapter set in onViewCreated.
     */
    private fun updateParticipants(state: ParticipantsState.Success) {
        (binding.resultsList.adapter as ChatParticipantsAdapter).submitList(state.participants)
    }

    private fun updateMessages(messages: List<ChatMessage>) {
        val adapter = binding.suggestionsList.adapter as ChatMessageAdapter
        // The scroll runs after the diff is applied. By then the view may have been destroyed,
        // hence the binding check before scrolling to the last item.
        adapter.submitList(messages) { if (!isBindingNull()) binding.suggestionsList.scrollToPosition(adapter.itemCount - 1) }
    }

    /**
     * The message count is reported before the parent is told. If the parent does not implement
     * RoomLeaveListener, nothing else happens.
     */
    private fun onLeaveChat() {
        reportParticipantCount()
        (parentFragment as? RoomLeaveListener)?.onRoomLeft(LeaveReason.VOLUNTARY, publicRoomId)
    }

    private fun onBlockUser() {
        blockViewModel.block(privateRoomId) { }

        binding.backButton.isEnabled = false
        binding.queryInput.text.clear()
        ViewUtils.hideKeyboard(binding.queryInput)
    }

    private fun onRemoteUserLeftChat() {
        reportParticipantCount()
        (parentFragment as? RoomLeaveListener)?.onRoomLeft(LeaveReason.REMOTE_USER_LEFT, publicRoomId)
    }

    /**
     * If the parent does not implement ChatStepListener, the closed state is ignored.
     */
    private fun onChatEnded() {
        chatHost?.onStepChatClosed()
    }

    /**
     * The error layer is shown with the room id, the tracking category and the three string
     * resources for its title, message and button.
     */
    private fun showErrorDialog() {
        VideoRoomErrorLayerDialog.newInstance(
            publicRoomId,
            "Blind2Date",
            R.string.blind_date_chat_error_title,
            R.string.blind_date_chat_error_message,
            R.string.blind_date_chat_error_button
        )
            .show(childFragmentManager, "video_rooms_error_layer_dialog")
    }

    private fun showChatMenu() {
        ChatMenuDialogFragment.newInstance(false).show(childFragmentManager, "VideoRoomModerationChatMenuDialogFragment")
    }

    private fun showModeratorMenu() {
        ChatMenuDialogFragment.newInstance(true).show(childFragmentManager, "VideoRoomModerationChatMenuDialogFragment")
    }

    /**
     * This reports the number of chat messages as the event label, and only when the chat state
     * currently holds Success.
     */
    private fun reportParticipantCount() {
        (chatViewModel.state.value as? ChatState.Success)?.messages?.size?.let {
            appTracker.reportEvent("Blind2Date", "Blind2Date_StepChat_IDRoom", "$it")
        }
    }

    // The microphone icon is revealed first; once visible, the coachmark is shown instead.
    private fun toggleMicrophoneIcon() {
        if (!binding.searchButton.isVisible) binding.searchButton.isVisible = true else createMenuDialog()
    }

    private fun createMenuDialog() {
        // If a coachmark already exists, the whole block is skipped, so neither creation nor
        // showing is repeated.
        menuDialog?.takeIf { it != null } ?: run {
            menuDialog = BasicCoachmark(
                requireContext(),
                R.string.blind_date_chat_microphone_coachmark,
                R.dimen.blind_date_chat_microphone_coachmark_width
            ).apply {
                // Tapping the coachmark dismisses it before the timer does.
                onClickListener = {
                    menuDialog?.dismiss()
                }
            }

            // Posting waits until the button is laid out, so its position can be measured.
            binding.searchButton.post {
                // For a visible rect with left 100, right 148 and bottom 900, the coachmark is
                // anchored at x 124, y 900.
                val (centerX, bottomY) = getMicrophoneIconPosition(binding.searchButton)
                menuDialog?.show(binding.searchButton, centerX, bottomY)
                // The coroutine runs on the fragment's lifecycleScope, so it is cancelled if the
                // fragment is destroyed before DELAY_MS passes.
                lifecycleScope.launch {
                    // Hide the coachmark again after a short while.
                    delay(DELAY_MS)
                    menuDialog?.dismiss()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for this fragment's request code are handled. Each permission is paired
        // with the grant at the same index, and the microphone is toggled only when RECORD_AUDIO
        // is granted. A denial does nothing, and so does a missing service.
        if (requestCode == RECORD_AUDIO_REQUEST_CODE) {
            permissions.forEachIndexed { index, permission ->
                val granted = grantResults[index] == PackageManager.PERMISSION_GRANTED
                if (permission == android.Manifest.permission.RECORD_AUDIO && granted) {
                    serviceViewModel.getService()?.toggleMicrophone()
                }
            }
        }
    }

    /**
     * When permission is missing, the action is not kept; the toggle is instead performed by the
     * result callback.
     */
    fun requireRecordAudioPermission(action: () -> Unit) {
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(android.Manifest.permission.RECORD_AUDIO), RECORD_AUDIO_REQUEST_CODE)
        } else {
            action()
        }
    }

    /**
     * The tap is tracked with the public room id, and then the chat menu dialog is added with the
     * message's data, its attachments and the blocking flag.
     */
    override fun onTextMessageUserClick(solraNexViewData: VideoRoomChatSolraNexViewData, isUserBlockingEnabled: Boolean) {
        appTracker.reportEvent("CylaRa", "CylaRa_LiveRoomChatMessage_Tap", publicRoomId)
        childFragmentManager.commit {
            add(
                VideoRoomModerationChatMenuDialogFragment.newInstance(
                    solraNexViewData.solraNexViewData,
                    solraNexViewData.attachmentList,
                    publicRoomId,
                    isUserBlockingEnabled,
                    true
                ),
                "VideoRoomModerationChatMenuDialogFragment"
            )
        }
    }

    private fun showModerationMenu(solraNexViewData: SolraNexViewData) {
        childFragmentManager.commit {
            add(ModerationMenuDialogFragment.newInstance(solraNexViewData), "EvvaNixOneToOneModerationMenuDialogFragment")
        }
    }

    /**
     * The global visible rect gives screen coordinates, and the coachmark is placed below the
     * horizontal center of the view.
     */
    private fun getMicrophoneIconPosition(view: View): Pair<Int, Int> {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        val centerX = rect.centerX()
        val bottomY = rect.bottom
        return Pair(centerX, bottomY)
    }

    private fun bindMicrophoneIconState(state: Boolean) {
        binding.searchButton.takeIf { it.isVisible }?.isSelected = state
    }

    /**
     * The bottom bar's background is tinted with the resolved attribute color and the bar is made
     * visible. The label, its text and its end drawable take the second resolved color.
     */
    private fun displayTimeLeft(coachmarkUiState: CoachmarkState.ShowTimeLeft) {
        binding.bottomBar.apply {
            background.setTint(requireContext().resolveAttributeColor(coachmarkUiState.backgroundColor))
            isVisible = true
        }
        binding.headerText.apply {
            text = coachmarkUiState.timeLeftLabel
            val colorAttr = requireContext().resolveAttributeColor(coachmarkUiState.textColorRes)
            setTextColor(colorAttr)
            getEndDrawable(this)?.let { DrawableCompat.setTint(it, colorAttr) }
        }
    }

    private fun getEndDrawable(view: TextView): Drawable? {
        // compoundDrawables is ordered left, top, right, bottom, so index 2 is the right-hand
        // drawable. It is null when none is set.
        return view.compoundDrawables[2]
    }

    private fun observeUserEvents(aboId: String) {
        // The block request runs through the view model. Only a Success result shows the snackbar,
        // and other results are silent.
        eventViewModel.blockMemberContent(aboId) {
            if (it is BlockResult.Success) showSnackbar()
        }
    }

    private fun showSnackbar() {
        // If the view is already gone, no snackbar is shown.
        view?.let { view ->
            Snackbar.make(view, videochat.R.string.video_room_member_blocked, Snackbar.LENGTH_LONG)
                .applyCompactStyle()
                .show()
        }
    }

    override fun onDataConfirmed(solraNexViewData: SolraNexViewData) {
        // The report dialog is shown on the parent's fragment manager rather than on the child
        // manager.
        SolraNexDialogFragment.newInstance(solraNexViewData, SolraNexOrigin.BLIND_DATE)
            .show(parentFragmentManager, REPORT_DIALOG_TAG)
    }

    /**
     * This marks the text message as read for the given session user.
     */
    override fun onTextMessageShown(sessionUserId: String) {
        chatViewModel.setTextMessageRead(sessionUserId)
    }

    override fun onModeratorMessageShown(aboId: String) {
        chatViewModel.setModeratorMessageRead(aboId)
    }

    override fun onUserAvatarClicked(userId: String) {}

    /**
     * Both this callback and onTextSelected start the same block flow for the given id.
     */
    override fun onBlockRequested(aboId: String) {
        observeUserEvents(aboId)
    }

    override fun onUserNameClicked(userId: String) {}

    override fun onTextSelected(aboId: String) {
        observeUserEvents(aboId)
    }

    /**
     * The parent is checked on every access, so this reflects the current parent.
     */
    private val chatHost: ChatStepListener?
        get() = parentFragment as? ChatStepListener

    companion object {
        const val TAG = "EvvaNixChatFragment"
        const val PUBLIC_ROOM_ID_KEY = "PUBLIC_ROOM_ID_ARG_KEY"
        const val PRIVATE_ROOM_ID_KEY = "PRIVATE_ROOM_ID_ARG_KEY"
        /**
         * This must match the check in onRequestPermissionsResult.
         */
        const val RECORD_AUDIO_REQUEST_CODE = 4628
        const val REPORT_DIALOG_TAG = "REPORT_BLIND_DATE_CHAT_DIALOG_FRAGMENT_TAG"

        /**
         * The fragment takes constructor parameters, so the caller attaches this bundle to an
         * instance it creates itself.
         */
        fun newArguments(publicRoomId: String, privateRoomId: String): Bundle {
            // Both keys must be present, because the lazy room id properties throw when either is
            // missing.
            return bundleOf(
                PUBLIC_ROOM_ID_KEY to publicRoomId,
                PRIVATE_ROOM_ID_KEY to privateRoomId
            )
        }

        /**
         * The coachmark is dismissed automatically after this many milliseconds, that is, five
         * seconds.
         */
        const val DELAY_MS = 5000L
    }
}
