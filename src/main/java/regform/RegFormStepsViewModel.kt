/*
 * Publishes the ordered registration steps to observers. The survey step is dropped unless a
 * random draw falls under a remotely configured threshold. The draw runs once on first use and
 * holds for the life of this view model.
 */
package regform

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import remoteconfig.RemoteConfigProvider
import kotlin.random.Random

class RegFormStepsViewModel(
    private val remoteConfig: RemoteConfigProvider,
    private val mutableSteps: MutableLiveData<List<RegStep>> = MutableLiveData(),
) : ViewModel() {
    private val steps: LiveData<List<RegStep>> = mutableSteps

    // The survey step is shown to a random share of users, sized by the remote threshold
    private val shouldShowRegSurvey = lazy {
        val ksnSurveyThreshold =
            (remoteConfig.getNamespace(RegFormTracking.SignupEvents.formName).getFloat("reg_survey_threshold")
                ?: 0f)
        Random.nextFloat() < ksnSurveyThreshold
    }

    fun getSteps(): LiveData<List<RegStep>> = steps

    fun isShouldShowRegSurvey() = shouldShowRegSurvey.value

    fun loadSteps() {
        val list = RegStepList.steps.filter {
            // Drops only SURVEY, and only when the draw fails; a threshold of 0.25 keeps it for
            // about a quarter of draws, and a missing value, read as 0, never keeps it.
            !(!isShouldShowRegSurvey() && it == RegStep.SURVEY)
        }
        mutableSteps.setValue(list)
    }
}
