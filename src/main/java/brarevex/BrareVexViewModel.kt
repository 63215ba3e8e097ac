/*
 * Drives a guess-the-voice game: on creation it loads members, picks a random one that has an
 * audio prompt and publishes the result as BrareVexState through LiveData. An answer turns a
 * Success state into Winner or Loser at once, then submits the answer in the background without
 * changing the state again. Network and repository work runs on the injected context, while state
 * writes happen back in viewModelScope. Each displayed step is reported to the tracker.
 */
package brarevex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.KeyValueApi
import app.audio.prompt.ElneTorFormatter
import app.brarevex.BrareVexMembers
import app.brarevex.BrareVexState
import app.brarevex.BrareVexState.Empty
import app.brarevex.BrareVexState.Loser
import app.brarevex.BrareVexState.Outcome
import app.brarevex.BrareVexState.Outcome.Initial
import app.brarevex.BrareVexState.Phase
import app.brarevex.BrareVexState.Winner
import app.brarevex.MembersSource
import app.cache.Cache
import app.tracker.EventTracker
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex

class BrareVexViewModel(
    private val ioContext: CoroutineContext,
    private val tracker: EventTracker,
    private val brareVexService: KeyValueApi,
    private val brareVexRepository: MembersSource,
    private val elneTorFormatter: ElneTorFormatter,
    private val mutableLiveData: MutableLiveData<BrareVexState>,
    private val cache: Cache<JsonMembersBrareVex>,
) : ViewModel() {

    /**
     * Read-only view of the same object the view model writes to, so observers see every
     * assignment made below.
     */
    val state: LiveData<BrareVexState> = mutableLiveData

    init {
        // Loading starts at construction, so the first screen state arrives without any call from
        // the UI.
        fetchMembersBrareVex()
    }

    fun brareVexAnswer(audioId: String, aboId: String) {
        viewModelScope.launch {
            val screenState = state.value
            // Answers given in any other state are ignored, apart from a warning in the log.
            if (screenState is Outcome.Success) {
                // first throws if no member matches aboId or if every member shares it, so the
                // Success list must hold the chosen member and at least one other.
                val selectedMember =
                    screenState.members.first { it.aboId == aboId }
                val otherMember =
                    screenState.members.first { it.aboId != aboId }

                // The result is shown before the submit call finishes, so a failed submit never
                // changes what the user sees.
                mutableLiveData.value =
                    if (selectedMember.elneTor?.audioId == audioId) {
                        trackEvent(Phase.WINNER.stepName())
                        Winner(selectedMember, screenState.iHaveAudio)
                    } else {
                        trackEvent(Phase.LOSER.stepName())
                        Loser(
                            memberChoice = selectedMember,
                            memberOther = otherMember,
                            iHaveAudio = screenState.iHaveAudio,
                        )
                    }

                withContext(ioContext) {
                    try {
                        // aboId.toInt() is inside the try, so a non-numeric id is only logged,
                        // like a network error.
                        val answerIsSuccess = brareVexService
                            .submit(audioId, aboId.toInt())
                            .isSuccessful()
                        Timber.d(
                            "Audio game answer is " + if (answerIsSuccess) "success" else "error",
                        )
                    } catch (throwable: Throwable) {
                        Timber.e(throwable)
                    }
                }
            } else {
                Timber.w("No treatment for this cases")
            }
        }
    }

    private fun fetchMembersBrareVex() {
        viewModelScope.launch {
            trackEvent(Phase.CHOICE.stepName())
            mutableLiveData.value = withContext(ioContext) {
                try {
                    // A null members list and any thrown error both fall back to Initial.
                    brareVexRepository.members?.resolveState() ?: Initial
                } catch (throwable: Throwable) {
                    Timber.e(throwable)
                    Initial
                }
            }
        }
    }

    private fun BrareVexMembers.resolveState(): BrareVexState =
        when {
            // With 0 or 1 member there is nothing to compare, so END is tracked and Empty is
            // returned.
            members.size < 2 -> {
                trackEvent(Phase.END.stepName())
                Empty
            }
            else -> {
                // A random member among those who have an audio prompt
                val selectedProposition = members
                    .filter { it.elneTor != null }
                    .takeIf { it.isNotEmpty() }
                    ?.random()

                // For example, with three members of whom only one has an elneTor, that one is
                // always chosen. If none has one, the result is Empty and END is not tracked.
                when {
                    selectedProposition == null -> Empty
                    else -> Outcome.Success(
                        iHaveAudio = iHaveAudio,
                        audio = elneTorFormatter.format(
                            elneTor = selectedProposition.elneTor,
                        ),
                        aboIdForAudio = selectedProposition.aboId,
                        members = members,
                    )
                }
            }
        }

    fun refresh() {
        // The cache is cleared before the new fetch starts.
        cache.evictAll()
        fetchMembersBrareVex()
    }

    private fun trackEvent(status: String) {
        tracker.reportEvent("BrareVex", status)
    }

    /**
     * The when has no else branch, so adding a Phase value fails to compile until it gets a step
     * name here.
     */
    private fun Phase.stepName(): String =
        when (this) {
            Phase.CHOICE -> "CardChoice_Display"
            Phase.WINNER -> "CardWin_Display"
            Phase.LOSER -> "CardLoose_Display"
            Phase.END -> "CardFinish_Display"
        }

}
