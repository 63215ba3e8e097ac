/*
 * Runs a timed multiple-choice game for two players. The list of question and answer steps lives
 * in stepState, each shown step gets its own countdown coroutine, and choices are swapped with the
 * other participant through the VideoRoom. start maps the game and shows step 0. When a step's
 * countdown runs out, checkEndOfGame either moves on from an answer step or ends the game. Local
 * and remote choices are written to the matching answer step, and once both are set that step is
 * shown at once. listenMemberAnswers must be called before remote answers are received.
 */
package app.qcm

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.answer.AnswerViewData
import velvilin.LeaveReason
import app.game.steps.Step
import app.resources.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycle.combine.combineTwoLatest
import java.time.Duration
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlin.coroutines.CoroutineContext
import renledor.VideoRoom

internal class QcmStepViewModel(
    private val gameMapper: (Step.Game) -> GameState,
    private val io: CoroutineContext,
    private val resources: Resources,
    private val renleDor: VideoRoom
) : ViewModel() {
    /**
     * Holds the countdown of the step now shown. showStep and both endGame overloads cancel it
     * first, so only one countdown writes stepState at a time.
     */
    private var job: Job? = null

    private val timeFormatter = DateTimeFormatter.ofPattern(TIME_PATTERN)

    private val chatInitialized = MutableLiveData<Boolean>()

    val chatInitializedLive: LiveData<Boolean>
        get() = chatInitialized

    private val stepState = MutableLiveData<GameState>()

    val stepStateLive: LiveData<GameState>
        get() = stepState

    private val remoteReady = MutableLiveData<AnswerViewData>()

    /**
     * True only while the state is Steps and at least one remote answer has arrived through
     * listenMemberAnswers. Nothing in this class clears remoteReady.
     */
    val canProceed: LiveData<Boolean> =
        stepStateLive.combineTwoLatest(remoteReady) { state, answer ->
            state is GameState.Steps && answer != null
        }

    /**
     * Each side sends PING once its data channel opens. A side that receives PING answers PONG,
     * and receiving either one marks the chat initialized, whichever side joined first.
     */
    init {
        listenChatInit()
        listenRemoteUserMessages(PING) {
            renleDor.sendMessage(PONG, JOIN_MESSAGE)
            chatInitialized.postValue(true)
        }
        listenRemoteUserMessages(PONG) {
            chatInitialized.postValue(true)
        }
    }

    /**
     * Runs onMessage at most once, when any participant's last message first equals type. take(1)
     * then completes the flow and ends the coroutine.
     */
    private fun listenRemoteUserMessages(type: String, onMessage: (() -> Unit)) {
        viewModelScope.launch(io) {
            renleDor.participants()
                .filter { participants -> participants.any { it.lastMessage == type } }
                // Reacts only to the first matching message
                .take(1)
                .onEach { onMessage() }
                .collect()
        }
    }

    fun start(game: Step.Game) {
        // Only the first call maps the game and starts step 0. Later calls leave the running state
        // and countdown as they are.
        if (stepState.value == null) {
            stepState.value = gameMapper(game)
            showStep(0)
        }
    }

    /**
     * With sendAnswer true the question step is also marked as selected. In both cases the answer
     * is recorded on the matching answer step, as the local answer when sendAnswer is true and as
     * the remote one otherwise.
     */
    fun selectAnswer(questionNumber: Int, index: Int, sendAnswer: Boolean) {
        if (sendAnswer) {
            updateMemberAnswer(questionNumber, index)
        }
        setUsersAnswersOnNextStep(questionNumber, index, sendAnswer)
    }

    fun selectAnswerAndSend(questionNumber: Int, index: Int) {
        selectAnswer(questionNumber, index, true)
        sendAnswerToChat(questionNumber, index)
    }

    fun selectAnswerLocally(questionNumber: Int, index: Int) = selectAnswer(questionNumber, index, false)

    /**
     * Called when a countdown expires. An expired question with a selection ends with
     * REMOTE_USER_LEFT, and one with no selection ends with INACTIVITY. An expired answer step
     * advances to the next step.
     */
    fun checkEndOfGame() {
        when (val knownStep = currentSteps().currentStep) {
            is QcmStep.Question ->
                endGame(
                    when (knownStep.answers.any { it.isSelected }) {
                        true -> LeaveReason.REMOTE_USER_LEFT
                        false -> LeaveReason.INACTIVITY
                    },
                )
            is QcmStep.Answer -> nextStep()
            else -> Unit
        }
    }

    /**
     * Works only while the state is Steps. Any other state, or null before start, makes the cast
     * throw.
     */
    fun currentSteps() = stepStateLive.value as GameState.Steps

    /**
     * Writes into the slot at currentIndex a copy of the question matching questionNumber, with
     * only the given answer index selected. For example, index 2 selects answer 2 and clears 0, 1
     * and 3. first throws if no such question exists.
     */
    fun updateMemberAnswer(questionNumber: Int, index: Int) {
        val currentSteps = currentSteps()
        val newSteps = currentSteps.steps.toMutableList()
        newSteps[currentSteps.currentIndex] =
            currentSteps.steps.first {
                it is QcmStep.Question && it.questionIndex == questionNumber
            }.let { it as QcmStep.Question }
                .run {
                    copy(
                        answers = answers.map { it.copy(isSelected = it.index == index) },
                    )
                }
        stepState.value = currentSteps.copy(steps = newSteps)
    }

    fun sendAnswerToChat(questionNumber: Int, index: Int) {
        viewModelScope.launch {
            withContext(io) {
                // The body is the question and answer numbers joined by the separator, for example
                // "3:1".
                renleDor.sendMessage("$questionNumber$SEPARATOR$index", QCM_MESSAGE_TYPE)
            }
        }
    }

    fun setUsersAnswersOnNextStep(questionNumber: Int, index: Int, isLocalUser: Boolean) {
        val steps = currentSteps()
        val stepIndex = steps.steps
            .indexOfFirst {
                it is QcmStep.Answer && it.questionIndex == questionNumber
            }
        val selectedAnswer =
            steps.steps
                .first {
                    it is QcmStep.Question && it.questionIndex == questionNumber
                }.let { it as QcmStep.Question }
                .answers
                .firstOrNull { it.index == index }
        // An index that is not among the question's answers leaves the state unchanged.
        selectedAnswer?.let { answerData ->
            val existingStep = steps.steps[stepIndex] as QcmStep.Answer
            val newStep = when {
                isLocalUser -> existingStep.copy(localUserAnswer = answerData)
                else -> existingStep.copy(remoteUserAnswer = answerData)
            }
            val modifiedSteps =
                steps
                    .steps
                    .toMutableList()
                    .also {
                        it[stepIndex] = newStep
                    }
            viewModelScope.launch {
                stepState.value =
                    steps.copy(
                        steps = modifiedSteps,
                    )
                // Once both players have answered, this jumps straight to that answer step. The
                // jump cancels the question's running countdown.
                when {
                    newStep.localUserAnswer != null && newStep.remoteUserAnswer != null -> {
                        showStep(stepIndex)
                    }
                }
            }
        }
    }

    fun showStep(index: Int) {
        job?.cancel()
        val allSteps = currentSteps().steps
        // An index past the last step ends the game normally.
        if (index < allSteps.size) {
            allSteps[index].let { step ->
                job = viewModelScope.launch {
                    val durationInMs = when (step) {
                        is QcmStep.Question -> step.durationInMs
                        is QcmStep.Answer -> step.durationInMs
                    }
                    // Ticks the countdown until the step runs out of time
                    var elapsedInMs = 0
                    // With 50 ms ticks, a 20,000 ms step gets 400 updates, at elapsed 0, 50, and
                    // so on up to 19,950. After that, checkEndOfGame decides what comes next.
                    while (elapsedInMs < durationInMs) {
                        updateCountdown(index, elapsedInMs)
                        delay(TICK_INTERVAL)
                        elapsedInMs += TICK_INTERVAL.toInt()
                    }
                    checkEndOfGame()
                }
            }
        } else {
            endGame()
        }
    }

    fun updateCountdown(stepIndex: Int, countDownValue: Int) {
        val steps = currentSteps()
        val modifiedSteps = steps.steps.toMutableList()
        // Every tick also sets currentIndex to stepIndex, so the index follows whichever step is
        // counting down.
        val updatedStep = when (val knownStep = steps.steps[stepIndex]) {
            is QcmStep.Question -> {
                // Integer division truncates toward zero. With a duration of 30,000 and 12,050
                // elapsed, the result is 17,950 / 1000 = 17.
                val secondsLeft = (knownStep.durationInMs - countDownValue) / MILLIS_PER_SECOND
                // The label is shown only from 10 s elapsed onward and while nothing is selected.
                // Otherwise the question is left unchanged.
                knownStep
                    .takeIf { countDownValue >= COUNTDOWN_THRESHOLD_MILLIS && knownStep.answers.none { it.isSelected } }
                    ?.copy(
                        countDownLabel =
                        resources.getString(R.string.qcmQuestion_countdown)
                            .format(secondsLeft),
                    )
            }
            is QcmStep.Answer -> {
                // Progress is the elapsed milliseconds. The remaining seconds are added to
                // midnight and formatted mm:ss, so 75 s left shows "01:15".
                knownStep.copy(
                    progressInMs = countDownValue,
                    timeLeftLabel = ((knownStep.durationInMs - countDownValue) / MILLIS_PER_SECOND)
                        .let {
                            timeFormatter.format(
                                Duration.ofSeconds(it)
                                    .addTo(LocalTime.of(0, 0)),
                            )
                        },
                )
            }
        }
        updatedStep?.let {
            modifiedSteps[stepIndex] = updatedStep
        }
        stepState.value =
            steps.copy(
                steps = modifiedSteps,
                currentIndex = stepIndex,
            )
    }

    fun nextStep() = showStep(currentSteps().currentIndex + 1)

    fun goToStep(index: Int) = showStep(index)

    fun endGame() {
        // Normal end: after cancelling the countdown, the state becomes Waiting.
        job?.cancel()
        viewModelScope.launch {
            stepState.value = GameState.Waiting
        }
    }

    /**
     * Ends the game with a reason the screen can show, using the same cancel-then-set order.
     */
    fun endGame(reason: LeaveReason) {
        job?.cancel()
        viewModelScope.launch {
            stepState.value = GameState.EndGameError(reason)
        }
    }

    private fun listenChatInit() {
        // Sends a single PING the first time the data channel reports that it is open.
        viewModelScope.launch(io) {
            renleDor
                .dataChannelOpen()
                .filter { it }
                .take(1)
                .onEach { renleDor.sendMessage(PING, JOIN_MESSAGE) }
                .collect()
        }
    }

    fun listenMemberAnswers() {
        viewModelScope.launch(io) {
            // Takes the first qcmAnswer found among participants and drops answers equal to the
            // previous one. collectLatest cancels an unfinished update when a newer answer
            // arrives.
            renleDor
                .participants()
                .mapNotNull { participants -> participants.firstNotNullOfOrNull { it.qcmAnswer } }
                .distinctUntilChanged()
                .collectLatest { answer ->
                    remoteReady.postValue(answer)
                    // stepState is written with value, which LiveData only allows on the main
                    // thread, so selection switches off io. The answer is applied only while steps
                    // are shown, but remoteReady is updated either way.
                    withContext(Dispatchers.Main) {
                        if (stepState.value is GameState.Steps) {
                            selectAnswer(answer.questionIndex, answer.answerIndex, false)
                        }
                    }
                }
        }
    }

    companion object {
        const val QCM_MESSAGE_TYPE = "b2d.qcm"
        const val SEPARATOR = ':'
        const val MILLIS_PER_SECOND = 1_000L
        const val TICK_INTERVAL = 50L
        const val PING = "ping"
        const val PONG = "pong"
        const val JOIN_MESSAGE = "b2d.join"
        /**
         * Compared with elapsed time, not with time left.
         */
        const val COUNTDOWN_THRESHOLD_MILLIS = 10_000L
        const val TIME_PATTERN = "mm:ss"
    }
}
