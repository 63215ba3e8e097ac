/*
 * Loads a member's affinity answers and publishes them as screen state in answers. The repository
 * fetch and the formatting run together in the block given to launch with ioContext. Results go
 * through postValue, which may be called from any thread.
 */
package affinity.answers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.affinity.AffinityAnswersRepository
import app.affinity2.AffinityAnswers
import kotlin.coroutines.CoroutineContext
import launcher.launch
import net.jalvivia.android.affinity.repo.AffinityAnswersException
import viewdata.AffinityAnswersState

class AffinityAnswersViewModel constructor(
    private val ioContext: CoroutineContext,
    private val format: (AffinityAnswers) -> AffinityAnswersState,
    private val affinityAnswersRepository: AffinityAnswersRepository
) : ViewModel() {

    val answers: MutableLiveData<AffinityAnswersState> = MutableLiveData()

    fun loadAnswers(aboId: String) {
        launch(
            viewModelScope = this,
            context = ioContext,
            onResult = answers::postValue,
            onLoading = AffinityAnswersState.Loading,
            exception = listOf(AffinityAnswersException::class)
        ) {
            // Fetching and formatting both run in this block, so a formatting failure surfaces the
            // same way as a fetch failure.
            format(affinityAnswersRepository.get(aboId))
        }
    }

}
