/*
 * Runs one quiz step of a live two-person room: it shows each question with tappable answers, then
 * a result page comparing both users' answers with a progress bar. Work starts when the
 * activity-scoped view model emits a non-null service. observeViewModels then watches room events,
 * chat readiness, participant state combined with canProceed, and the step state. The step state
 * picks the question or result page of a ViewFlipper. The chat must report ready before
 * startVideoRoom runs. Three flags make each tracking event fire once per phase, and every exit
 * goes to the parent fragment with the public room id.
 */
package blind.qcm

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.fragment.HashBindingFragment
import app.qcm.GameState
import app.qcm.QcmStep
import app.qcm.QcmStepViewModel
import app.game.steps.RoomFilter
import app.game.steps.Step
import design.extensions.resolveAttributeColor as resolveColorAttribute
import app.tracker.EventTracker
import app.videoroom.error.VideoRoomErrorLayerDialog
import app.videoroom.participant.ParticipantsState
import app.R2
import velvilin.LeaveReason
import velvilin.RoomLeaveListener
import velvilin.RenleDorViewModel
import qcm.QcmParticipantAdapter as QcmParticipantsAdapter
import qcm.QcmParticipantViewData
import coil.load
import gender2.GenderGetStringViewModel
import gender2.GenderViewData
import live.audio.analytics.CylaRaPopinListener
import lifecycle.combine.combineTwoLatest
import net.jalvivia.android.live.speed.qcm.databinding.FragmentQcmStepBinding
import net.jalvivia.android.live.video.room.service.RenleDorService

/**
 * The factory producer is used only for the two fragment-scoped view models. Because the
 * constructor takes arguments, the host must create this fragment through a FragmentFactory when
 * it is recreated.
 */
class QcmStepFragment(private val appTracker: EventTracker, viewModelFactory: () -> ViewModelProvider.Factory) : HashBindingFragment<FragmentQcmStepBinding>(
    FragmentQcmStepBinding::inflate
), CylaRaPopinListener {

    companion object {
        const val TAG = "BlindGroupFragment"

        const val publicRoomIdArgKey = "PUBLIC_ROOM_ID_ARG_KEY"

        /**
         * Indices of the ViewFlipper children, so they must match the order of the children in the
         * layout.
         */
        const val FLIPPER_QUESTION_INDEX = 0
        const val FLIPPER_RESULT_INDEX = 1

        /**
         * Arguments must be built here, because publicRoomId throws on first access if the key is
         * missing.
         */
        fun createArgs(publicRoomId: String) = bundleOf(publicRoomIdArgKey to publicRoomId)
    }

    /**
     * The quiz and banner view models live as long as this fragment and use the supplied factory.
     * renleDorViewModel is shared with the activity and uses the default factory.
     */
    private val qcmViewModel:  QcmStepViewModel by viewModels(factoryProducer = viewModelFactory)
    private val bannerViewModel: GenderGetStringViewModel by viewModels(factoryProducer = viewModelFactory)
    private val renleDorViewModel: RenleDorViewModel by activityViewModels()

    /**
     * Both are looked up on each access, so if the parent does not implement the interface, the
     * call is skipped silently.
     */
    private val parentCallbacks: QcmListener? get() = parentFragment as? QcmListener
    private val parentNavigator: RoomLeaveListener? get() = parentFragment as? RoomLeaveListener

    private val publicRoomId: String by lazy {
        arguments?.getString(publicRoomIdArgKey) ?: throw IllegalAccessException("publicRoomId must not be null")
    }

    private var hasParticipants = false

    /**
     * These are set false once their event is reported. Showing the other page sets them back to
     * true, so each question or result phase reports once.
     */
    private var trackQuestionDisplay = true
    private var trackCountdownDisplay =  true
    private var trackStepDisplay =  true

    /**
     * Tracking label of the last reported question or result, sent with the close-button tap.
     * While it is null, a tap sends no tap event.
     */
    private var currentQuestionId: String? = null

    /**
     * Filled by updateParticipants and read only by showResult. With several remote participants,
     * the last one in the list wins.
     */
    private var localAvatarUrl: String? = null
    private var remoteAvatarUrl: String? = null

    private fun setupParticipantsAdapter() {
        val adapter = QcmParticipantsAdapter()
        binding.recyclerView.adapter = adapter
    }

    private fun updateParticipants(participants: List<QcmParticipantViewData>) {
        if (participants.isNotEmpty() && !hasParticipants) {
            hasParticipants = true
        }

        participants.forEach {
            val participant = it.participantInfo
            if (participant.isLocal) {
                localAvatarUrl = participant.blurredPicture
            } else {
                remoteAvatarUrl = participant.blurredPicture
            }
        }

        // This cast relies on setupParticipantsAdapter having run in onViewCreated before any
        // observer was registered.
        val adapter = binding.recyclerView.adapter as QcmParticipantsAdapter
        adapter.submitList(participants)
    }

    /**
     * The loader is hidden in either case. A missing service or no current Game step leads to the
     * error dialog instead of starting the quiz.
     */
    private fun startVideoRoom() {
        binding.blindGroupLoader.visibility = View.GONE
        val service = renleDorViewModel.getService()
        val room = service?.getCurrentStepOfType(Step.Game::class.java)
        if (room != null) {
            qcmViewModel.start(room)
        } else {
            showErrorDialog()
        }
    }

    private fun reportExit(reason: LeaveReason) {
        parentNavigator?.onRoomLeft(reason, publicRoomId)
    }

    private fun closeParent() {
        parentCallbacks?.onQcmClosed()
    }

    private fun handleEvent(event: GameState.Steps) {
        // getOrNull ignores a currentIndex outside the list, and step types other than Answer and
        // Question are ignored as well.
        when (val step = event.steps.getOrNull(event.currentIndex)) {
            is QcmStep.Answer -> showResult(step)
            is QcmStep.Question -> showQuestion(step)
            else -> Unit
        }
    }

    private fun submitAnswer(
        questionIndex: Int,
        answerIndex: Int,
    ) {
        // The selection is recorded locally with true and then sent to the chat for the other
        // member.
        qcmViewModel.selectAnswer(questionIndex, answerIndex, true)
        qcmViewModel.sendAnswerToChat(questionIndex, answerIndex)
    }

    private fun showQuestion(question: QcmStep.Question) {
        // Re-arms the result tracking, so the next result page reports its display.
        trackStepDisplay = true

        if (trackQuestionDisplay) {
            appTracker.reportEvent(
                "Blind2Date",
                "Blind2Date_Qcm_Display",
                question.trackingLabel
            )
            appTracker.openScreen(question.displayScreenName)
            currentQuestionId = question.trackingLabel

            trackQuestionDisplay = false
        }

        binding.apply {
            // Display the question page instead of the previous one
            viewFlipper.visibility = View.VISIBLE
            viewFlipper.displayedChild = FLIPPER_QUESTION_INDEX

            recyclerView.visibility = View.VISIBLE
            blindGroupLoader.visibility = View.GONE

            // Question
            infoPanel.apply {
                detailText.text = question.label

                // The three views map to answers 0, 1 and 2, so question.answers needs at least
                // three entries or the indexing throws.
                val answerViews = listOf(labelText, statusText, actionText)

                answerViews.forEachIndexed { i, answerView ->
                    val isAnswerSelected = question.answers[i].isSelected
                    answerView.applyAnswerStyle(isAnswerSelected)
                    answerView.setOnClickListener {
                        // isAnswerSelected is captured when the question is rendered. Each
                        // re-render replaces the listener, so tapping the already selected answer
                        // does nothing.
                        if (!isAnswerSelected) {
                            // Disabling users to select twice on the same(last) answer. (no matter if the.countDown is over)
                            submitAnswer(question.questionIndex, i)
                        }
                    }
                    answerView.text = question.answers[i].label
                }

                // The countdown hint shows only while the step has a countdown label.
                timeLeftHint.visibility = if (question.countDownLabel != null) View.VISIBLE else View.GONE
                timeLeftHint.text =  question.countDownLabel

                // The countdown event is reported once per question phase, the first time a label
                // appears.
                if (question.countDownLabel != null && trackCountdownDisplay) {
                    appTracker.reportEvent(
                        "Blind2Date",
                        "Blind2Date_QcmCountdown_Display",
                        question.trackingLabel
                    )
                    trackCountdownDisplay = false
                }
            }
        }
    }

    private fun showResult(answer: QcmStep.Answer) {
        // Re-arms both question trackers for the next question.
        trackQuestionDisplay = true
        trackCountdownDisplay =  true

        if (trackStepDisplay) {
            appTracker.openScreen(answer.displayScreenName)
            appTracker.reportEvent(
                "Blind2Date",
                "Blind2Date_Qcm_Display",
                answer.trackingLabel
            )
            currentQuestionId = answer.trackingLabel

            trackStepDisplay = false
        }
        binding.apply {
            // Display the result page instead of the question one
            if (viewFlipper.displayedChild != FLIPPER_RESULT_INDEX) {
                viewFlipper.displayedChild = FLIPPER_RESULT_INDEX
            }
            viewFlipper.visibility = View.VISIBLE
            blindGroupLoader.visibility = View.GONE
            timeLeftHint.visibility = View.GONE

            // Answer
            mediaItem.apply {
                artistText.text = answer.questionLabel

                val hasSameAnswer = answer.hasSameAnswerIndex()
                commonAnswer.visibility = if(hasSameAnswer) View.VISIBLE else View.GONE

                subtitleText.text = answer.localUserAnswer?.label
                albumText.text = answer.remoteUserAnswer?.label

                // The avatars come from the last participant update and stay null until one has
                // arrived.
                localUserAvatar.load(localAvatarUrl)
                remoteUserAvatar.load(remoteAvatarUrl)

                // The max changes only when the duration changes, and the progress animates. For
                // example, with a duration of 10000 ms and progress of 4000 ms, the bar is 40%
                // full.
                if (progressBar.max != answer.durationInMs) {
                    progressBar.max = answer.durationInMs
                }
                progressBar.setProgress(answer.progressInMs, true)
                statusText.setText(answer.timeLeftLabel)
            }
        }
    }

    /**
     * This is called for every non-null service emission. Each call adds a new set of observers
     * tied to the view lifecycle.
     */
    private fun observeViewModels(service: RenleDorService) {
        service.events.observe(viewLifecycleOwner) {
            if (it == RoomFilter.RemoteUserLeft) {
                reportExit(LeaveReason.REMOTE_USER_LEFT)
            }
        }
        qcmViewModel.chatInitializedLive.observe(viewLifecycleOwner) { roomInitialized ->
            if (roomInitialized) {
                // Member answers are listened to before the room starts, so no answer is missed.
                qcmViewModel.listenMemberAnswers()

                // wait for chat listeners before starting the video room
                startVideoRoom()
            }
        }
        // The two sources are merged into one stream. Only remote participants get true, and only
        // when canProceed is exactly true, since null counts as false. Any non-Success state maps
        // to null, which the observer skips.
        service.roomState.combineTwoLatest(qcmViewModel.canProceed) { participantsViewState, canProceed ->
            if (participantsViewState is ParticipantsState.Success) {
                participantsViewState.participants.map {
                    QcmParticipantViewData(it, !it.isLocal && canProceed == true)
                }
            } else {
                null
            }
        }.observe(viewLifecycleOwner) { participants ->
            participants?.let { updateParticipants(it) }
        }
        qcmViewModel.stepStateLive.observe(viewLifecycleOwner) {
            when (it) {
                // Waiting closes the quiz through the parent, while an end error reports an exit
                // with the reason carried by that error.
                GameState.Waiting -> {
                    closeParent()
                }
                is GameState.Steps -> {
                    handleEvent(it)
                }
                is GameState.EndGameError -> {
                    reportExit(it.endReason)
                }
            }
        }
    }

    /**
     * isSelected drives the view's selected-state drawable, and the text color comes from a theme
     * attribute.
     */
    private fun TextView.applyAnswerStyle(isAnswerSelected: Boolean) {
        if (isAnswerSelected) {
            setSelectedAnswerStyle()
        } else {
            setDefaultAnswerStyle()
        }
    }

    private fun TextView.setSelectedAnswerStyle() {
        isSelected = true
        setTextColor(requireContext().resolveColorAttribute(R2.attr.qcmAnswerSelectedTextColor))
    }

    private fun TextView.setDefaultAnswerStyle() {
        isSelected = false
        setTextColor(requireContext().resolveColorAttribute(R2.attr.qcmAnswerTextColor))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog is attached as a child fragment, so its dismissal reaches onDismiss and
        // leaves voluntarily.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is VideoRoomErrorLayerDialog) {
                fragment.listener = this
            }
        }
        setupParticipantsAdapter()

        binding.closeButton.setOnClickListener {
            // The tap event is sent only once some question or result has been tracked. The exit
            // is reported either way.
            currentQuestionId?.let { idQuestion ->
                appTracker.reportEvent(
                    "Blind2Date",
                    "Blind2Date_QcmClose_Tap",
                    idQuestion
                )
            }
            reportExit(LeaveReason.VOLUNTARY)
        }
        bannerViewModel.liveData.observe(viewLifecycleOwner) {
            binding.mediaItem.durationText.text = it
        }
        // Loads the result hint in the form for the user's own gender and shows it in durationText
        // when it arrives.
        bannerViewModel.loadString(GenderViewData.OwnGender(R2.string.qcm_result_hint, R2.string.qcm_result_hint_variant))

        // Null services are skipped, so nothing observes the room until a service is present.
        renleDorViewModel.serviceLiveData.observe(viewLifecycleOwner) {
            it?.let { service -> observeViewModels(service) }
        }
    }

    private fun showErrorDialog() {
        // Shown by startVideoRoom when there is no current Game step. The tag is a constant
        // string.
        VideoRoomErrorLayerDialog.newInstance(
            roomId = publicRoomId,
            trackingCategory = "Blind2Date",
            titleResId = R2.string.qcm_error_title,
            descriptionResId = R2.string.qcm_error_description,
            ctaResId = R2.string.qcm_error_button
        ).show(childFragmentManager, "video_rooms_error_layer_dialog")
    }

    /**
     * Called by the error dialog on dismissal and treated as the user leaving on purpose.
     */
    override fun onDismiss() {
        reportExit(LeaveReason.VOLUNTARY)
    }
}
