package survey.date.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.DateSurveyApi
import app.preferences.options.SurveyCountBucket
import app.preferences.options.SurveyPeriod
import app.preferences.options.YesNoAnswer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.DateSurveyData
import net.jalvivia.android.api.xl.models.DateSurveyRequest

/**
 * The date survey of a registration interval, in three steps: "did you have a date?" (0), "with how
 * many people?" (1, after a yes), and the thanks (2). An answer is sent once complete; a survey
 * closed at the second step sends the yes without a count.
 */
class SurveyDateIrlViewModel(
    private val ioContext: CoroutineContext,
    private val service: DateSurveyApi
) : ViewModel() {

    private val mutableStep = MutableLiveData(0)
    val step: LiveData<Int> = mutableStep

    fun answerHadDate(hadDate: Boolean, intervalKey: String) {
        if (hadDate) {
            mutableStep.value = 1
        } else {
            send(intervalKey, DateSurveyData(YesNoAnswer.NO, null))
            mutableStep.value = 2
        }
    }

    /**
     * [countIndex] is the chosen option, in the order of SurveyCountBucket.
     */
    fun answerDatesCount(countIndex: Int, intervalKey: String) {
        send(intervalKey, DateSurveyData(YesNoAnswer.YES, SurveyCountBucket.values()[countIndex]))
        mutableStep.value = 2
    }

    fun dismissSurvey(step: Int, intervalKey: String) {
        if (step == 1) {
            send(intervalKey, DateSurveyData(YesNoAnswer.YES, null))
        }
    }

    private fun send(intervalKey: String, data: DateSurveyData) {
        viewModelScope.launch(ioContext) {
            try {
                service.postDateSurvey(DateSurveyRequest(SurveyPeriod.valueOf(intervalKey), data))
            } catch (e: XlException) {
                Logger.error(e)
            }
        }
    }
}
