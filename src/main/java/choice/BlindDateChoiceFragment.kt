package choice

import android.os.Bundle
import android.view.View
import android.widget.ToggleButton
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.fragment.HashBindingFragment
import app.game.steps.Step
import app.tracker.EventTracker
import app.videoroom.error.VideoRoomErrorLayerDialog
import app.videoroom.participant.ParticipantsState
import choice.databinding.FragmentBlindDateChoiceBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.audio.analytics.CylaRaPopinListener
import logging.Logger
import net.jalvivia.android.R
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.live.video.room.service.RenleDorService
import telrinex.match.MatchStepState
import telrinex.match.MatchStepViewModel
import velvilin.LeaveReason
import velvilin.RenleDorViewModel
import velvilin.RoomLeaveListener

/**
 * The blind date's choice step: during the room's choice countdown the member picks whom to meet
 * one to one; the choices go to the backend, and when both members chose each other the match is
 * shown, then the one-to-one step opens through [MatchListener]. The end of the countdown with no
 * match ends the date.
 */
class BlindDateChoiceFragment(
    private val appTracker: EventTracker,
    viewModelFactory: () -> ViewModelProvider.Factory,
) : HashBindingFragment<FragmentBlindDateChoiceBinding>(FragmentBlindDateChoiceBinding::inflate),
    CylaRaPopinListener {

    private val viewModel: MatchStepViewModel by viewModels(factoryProducer = viewModelFactory)
    private val renleDorViewModel: RenleDorViewModel by activityViewModels()

    private val publicRoomId: String by lazy {
        arguments?.getString(PUBLIC_ROOM_ID_KEY) ?: throw IllegalAccessException("publicRoomId must not be null")
    }
    private val privateRoomId: String by lazy {
        arguments?.getString(PRIVATE_ROOM_ID_KEY) ?: throw IllegalAccessException("privateRoomId must not be null")
    }

    private val matchListener: MatchListener? get() = parentFragment as? MatchListener
    private val leaveListener: RoomLeaveListener? get() = parentFragment as? RoomLeaveListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appTracker.openScreen("/rendezvousadeux/StepChoice")
        appTracker.reportEvent("Blind2Date", "Blind2Date_StepChoice_Display")
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is VideoRoomErrorLayerDialog) fragment.listener = this
        }
        binding.closeButton.setOnClickListener { onDismiss() }
        binding.validateButton.setOnClickListener { viewModel.onChoiceValidated() }
        viewModel.state.observe(viewLifecycleOwner, ::render)
        renleDorViewModel.serviceLiveData.observe(viewLifecycleOwner) { service ->
            service?.let { start(it) }
        }
    }

    private fun start(service: RenleDorService) {
        service.roomState.observe(viewLifecycleOwner) { state ->
            if (state is ParticipantsState.Success) showParticipants(service, state)
        }
        val step = service.getCurrentStepOfType(Step.ChoiceAndMatch::class.java)
        when {
            step == null -> render(MatchStepState.Unavailable)
            viewModel.state.value == null ->
                viewModel.load(step.choiceDuration.toInt(), step.revealDuration.toInt(), privateRoomId, null)
        }
    }

    /** One toggle per remote member; any change detaches that member's remote video view. */
    private fun showParticipants(service: RenleDorService, state: ParticipantsState.Success) {
        val container = binding.participantsContainer
        container.removeAllViews()
        state.participants.filterNot { it.isLocal }.forEach { participant ->
            container.addView(ToggleButton(requireContext()).apply {
                textOn = participant.username
                textOff = participant.username
                isChecked = participant.isSelected
                setOnCheckedChangeListener { _, _ -> service.getSessionController().onUserSelected(participant.sessionUserId) }
            })
        }
    }

    private fun render(state: MatchStepState) {
        binding.loader.isVisible = state == MatchStepState.Loading
        when (state) {
            is MatchStepState.Countdown -> {
                binding.countdownText.text = state.timeLeft
                binding.validateButton.isEnabled = true
            }
            MatchStepState.Loading -> binding.validateButton.isEnabled = false
            is MatchStepState.MatchSuccess -> {
                binding.matchText.isVisible = true
                binding.matchText.text = state.countdownLabel ?: getString(R.string.blind_date_choice_match)
                binding.validateButton.setText(R.string.blind_date_choice_meet)
                binding.validateButton.isEnabled = true
                binding.validateButton.setOnClickListener { viewModel.showValidatedChoice() }
            }
            is MatchStepState.ChoiceValidated -> openOneToOne(state)
            MatchStepState.Ended -> leaveListener?.onRoomLeft(LeaveReason.POST_REVEAL, publicRoomId)
            MatchStepState.Unavailable -> showErrorDialog()
        }
    }

    private fun openOneToOne(state: MatchStepState.ChoiceValidated) {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) { viewModel.saveChoices() }
            } catch (exception: XlException) {
                Logger.withTag(TAG).d("The group room could not be left: $exception")
            }
            matchListener?.showOneToOneStep(state.roomId, state.aboId)
        }
    }

    private fun showErrorDialog() {
        VideoRoomErrorLayerDialog.newInstance(
            roomId = publicRoomId,
            trackingCategory = "Blind2Date",
            titleResId = R.string.speed_dating_error_text,
            descriptionResId = R.string.speed_dating_error_text,
            ctaResId = R.string.speed_dating_error_button
        ).show(childFragmentManager, "video_rooms_error_layer_dialog")
    }

    override fun onDismiss() {
        leaveListener?.onRoomLeft(LeaveReason.VOLUNTARY, publicRoomId)
    }

    companion object {
        const val TAG = "BlindDateChoiceFragment"
        private const val PUBLIC_ROOM_ID_KEY = "PUBLIC_ROOM_ID_KEY"
        private const val PRIVATE_ROOM_ID_KEY = "PRIVATE_ROOM_ID_KEY"

        fun newInstance(publicRoomId: String, privateRoomId: String) = bundleOf(
            PUBLIC_ROOM_ID_KEY to publicRoomId,
            PRIVATE_ROOM_ID_KEY to privateRoomId
        )
    }
}
