/*
 * Runs a timed match step and publishes every phase through one LiveData, with all posts made from
 * the io context. load starts a per-second choice countdown that ends in Ended, while an observer
 * started at construction waits for the first emission of ObserveAcceptedMatchFlow over the room's
 * participants and then fetches the match. onChoiceValidated stops the choice countdown, submits
 * the selected members' ids and messages the video room. A found match starts a second countdown
 * of MatchSuccess states. roomId, set by load, is read by the fetch and the submission.
 */
package telrinex.match

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.LiveRoomService
import app.session.member.MemberState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.jalvivia.android.api.xl.XlException
import java.time.Duration
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import renledor.VideoRoom

class MatchStepViewModel(
    private val io: CoroutineContext,
    private val liveRoomsService: LiveRoomService,
    private val renleDor: VideoRoom,
    private val resources: Resources
) : ViewModel() {

    /**
     * remainingSeconds is decremented by the choice countdown; matchSeconds is the length of the
     * post-match countdown handed to onMatchSuccess.
     */
    private var remainingSeconds = 0
    private var matchSeconds = 0
    private lateinit var roomId: String
    private var aboId: String? = null
    /**
     * Set to true when the accepted-match observer completes, just before the match is fetched.
     */
    var isParticipantsAccepted: Boolean = false

    private val timeFormatter = DateTimeFormatter.ofPattern(TIME_PATTERN)

    private lateinit var choiceJob: Job
    private lateinit var waitingJob: Job

    private val mutableState = MutableLiveData<MatchStepState>()
    val state: LiveData<MatchStepState> = mutableState

    init {
        observeAcceptedMatch()
    }

    companion object {
        const val TIME_PATTERN = "mm:ss"
        const val ONE_SECOND_MILLIS = 1000L
        const val LIST_CAPACITY = 10
        const val JOIN_REVEAL_STEP = "joinRevealStep"
        const val B2D_JOIN_REVEAL_STEP = "b2d.joinRevealStep"
    }

    /**
     * Reads the current value, which can lag behind a pending postValue; in any state other than
     * MatchSuccess it does nothing.
     */
    fun showValidatedChoice() {
        (mutableState.value as? MatchStepState.MatchSuccess)?.let { matchSuccess ->
            mutableState.value = MatchStepState.ChoiceValidated(matchSuccess.roomId, matchSuccess.aboId)
        }
    }

    private suspend fun getMatch() {
        withContext(io) {
            // Stops the pending choice-submission coroutine so it cannot write Loading or
            // Unavailable over the match result. Skipped if onChoiceValidated never ran, because
            // waitingJob is lateinit.
            if (::waitingJob.isInitialized) waitingJob.cancel()
            try {
                val response = liveRoomsService.getMatch(roomId)
                val matchResult = response.body?.match
                if (matchResult != null && response.isSuccessful) {
                    // matchSeconds from load becomes the length of the MatchSuccess countdown,
                    // which runs inside this withContext block.
                    onMatchSuccess(matchResult.room_id, matchResult.abo_id.toString(), matchSeconds)
                } else {
                    mutableState.postValue(MatchStepState.Unavailable)
                }
            } catch (ex: Exception) {
                mutableState.postValue(MatchStepState.Unavailable)
            }
        }
    }

    fun load(countDownSeconds: Int, matchTimerSeconds: Int, privateRoomId: String, aboId: String?) {
        roomId = privateRoomId
        this.aboId = aboId
        matchSeconds = matchTimerSeconds

        choiceJob = viewModelScope.launch(io) {
            try {
                remainingSeconds = countDownSeconds
                // A countDownSeconds of zero or less skips the loop and posts Ended at once.
                while (remainingSeconds > 0) {
                    // Adds the remaining seconds to midnight so the mm:ss pattern can format them,
                    // e.g. 75 gives "01:15"; a value of an hour or more wraps, so 3600 shows
                    // "00:00".
                    val time = Duration.ofSeconds(remainingSeconds.toLong()).addTo(LocalTime.of(0, 0))
                    val timeLeftFormatted = timeFormatter.format(time)
                    // The first argument is the elapsed seconds, e.g. countDownSeconds 90 with 75
                    // remaining gives 15.
                    val date: MatchStepState = MatchStepState.Countdown(countDownSeconds - remainingSeconds, timeLeftFormatted)
                    mutableState.postValue(date)
                    delay(ONE_SECOND_MILLIS)
                    remainingSeconds--
                }
                val feedback: MatchStepState = MatchStepState.Ended
                mutableState.postValue(feedback)
            } catch (xlException: XlException) {
                mutableState.postValue(MatchStepState.Unavailable)
            } catch (numberFormatException: NumberFormatException) {
                mutableState.postValue(MatchStepState.Unavailable)
            }
        }
    }

    @Throws(XlException::class)
    fun saveChoices() {
        // Runs on the caller's thread, not in a coroutine, so XlException reaches the caller.
        val selectedParticipants =
            renleDor.participants.value.filterIsInstance<MemberState.Member>().filter { it.isSelected }

        renleDor.leaveRoom(selectedParticipants.map { it.sessionId })
        // Leaves only when an aboId was passed to load. A null aboId skips the leave without any
        // error.
        aboId?.let { liveRoomsService.leaveRoom(roomId, it) }

    }

    private fun observeAcceptedMatch() {
        viewModelScope.launch(io) {
            // Once the first accepted match comes in, fetch the match details
            ObserveAcceptedMatchFlow(renleDor.participants)
                .take(1)
                .onCompletion {
                    isParticipantsAccepted = true
                    getMatch()
                }
                .collect()
        }
    }

    fun onChoiceValidated() {
        // Acts only while the choice countdown is showing. Countdown is only posted by choiceJob,
        // so choiceJob is initialized when cancel runs.
        if (mutableState.value is MatchStepState.Countdown) {
            choiceJob.cancel()
            waitingJob = viewModelScope.launch(io) {
                try {
                    mutableState.postValue(MatchStepState.Loading)
                    val selectedParticipantsId = renleDor.participants.value
                        .filterIsInstance<MemberState.Member>().filter { it.isSelected }
                        .map { it.userId.toInt() }
                    val response = liveRoomsService.sendChoices(
                        roomId,
                        selectedParticipantsId
                    )
                    if (response.isSuccessful) {
                        // No state is posted on success, so Loading stays visible until getMatch
                        // cancels this job and posts the match result.
                        renleDor.sendMessage(JOIN_REVEAL_STEP, B2D_JOIN_REVEAL_STEP)
                    } else {
                        mutableState.postValue(MatchStepState.Unavailable)
                    }
                } catch (xlException: XlException) {
                    mutableState.postValue(MatchStepState.Unavailable)
                } catch (numberFormatException: NumberFormatException) {
                    mutableState.postValue(MatchStepState.Unavailable)
                }
            }
        }
    }

    private suspend fun onMatchSuccess(roomId: String, aboId: String, timerRemainingCount: Int) {
        var secondsLeft = timerRemainingCount
        // For example, 12 posts MatchSuccess with null text for 12 and 11, then the formatted
        // countdown text for 10 down to 1, then Ended. A count of zero posts Ended at once.
        while (secondsLeft > 0) {
            mutableState.postValue(MatchStepState.MatchSuccess(
                roomId,
                aboId,
                if (secondsLeft <= 10) {
                    resources.getString(R.string.oneToOne_stepChat_countdown).format(secondsLeft)
                } else {
                    null
                }
            ))
            delay(ONE_SECOND_MILLIS)
            secondsLeft--
        }
        mutableState.postValue(MatchStepState.Ended)
    }
}
