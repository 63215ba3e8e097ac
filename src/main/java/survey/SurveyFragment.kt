package survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.tracker.EventTracker
import brand.BrandResources
import net.jalvivia.android.reg.form.R
import net.jalvivia.android.reg.form.regFormViewModel
import net.jalvivia.android.reg.form.showNextStep
import regform.RegFormTracking
import regform.binding.ChipSelectionBinding

/**
 * Optional step (shown to a share of members, RegFormStepsViewModel): one answer among five
 * (chip1..chip5, sent as 1..5); going on without an answer leaves the survey unanswered.
 */
class SurveyFragment(
    private val appTracker: EventTracker,
    private val brandResources: BrandResources,
) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ChipSelectionBinding.inflate(inflater, container, false)
        val chips = listOf(binding.chip1, binding.chip2, binding.chip3, binding.chip4, binding.chip5)
        val answers = resources.getStringArray(R.array.regform_survey_answers)
        binding.questionLayout.setQuestionMessage(linkedMapOf(getString(R.string.regform_survey_question) to false))
        binding.secondQuestionLayout.visibility = View.GONE
        chips.forEachIndexed { index, chip ->
            chip.text = answers.getOrNull(index)
            chip.isCheckable = true
            chip.setOnClickListener { chips.forEach { it.isChecked = it == chip } }
        }
        binding.actionButton.setOnClickListener {
            val answer = chips.indexOfFirst { it.isChecked }
            regFormViewModel().setSurveyAnswered(answer >= 0)
            if (answer >= 0) regFormViewModel().setSelectedAge(answer + 1)
            showNextStep()
        }
        if (savedInstanceState == null) appTracker.reportEvent(RegFormTracking.SignupEvents.formName, RegFormTracking.RegFormEvents.surveyStart)
        return binding.root
    }
}
