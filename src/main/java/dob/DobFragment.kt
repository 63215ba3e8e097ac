package dob

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.birthdate.BirthdateResult
import app.registration.birthdate.BirthdateMaskWatcher
import app.registration.birthdate.scrollToBottom
import app.tracker.EventTracker
import birthdate.BirthdateRegformViewModel
import net.jalvivia.android.reg.form.R
import net.jalvivia.android.reg.form.regFormViewModel
import net.jalvivia.android.reg.form.observeAnswers
import net.jalvivia.android.reg.form.showNextStep
import net.jalvivia.android.reg.form.ui.LaraQuestionLayout
import regform.RegFormTracking
import regform.binding.TextEntryBinding
import java.time.Clock

/**
 * Birthdate step: the typed date (dd/MM/yyyy, its slashes put in as the member types) is checked by the server;
 * once accepted, both forms are stored and the next step shows.
 */
class DobFragment(
    private val appTracker: EventTracker,
    private val clock: Clock,
    private val viewModelFactory: () -> ViewModelProvider.Factory,
) : Fragment() {

    private val viewModel: BirthdateRegformViewModel by viewModels { viewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TextEntryBinding.inflate(inflater, container, false)
        binding.questionLayout.setQuestionMessage(linkedMapOf(getString(R.string.regform_dob_question) to false))
        binding.editText.inputType = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
        binding.editText.addTextChangedListener(BirthdateMaskWatcher(clock))
        binding.loadingLayout.visibility = View.GONE
        binding.actionButton.setOnClickListener {
            binding.loadingLayout.visibility = View.VISIBLE
            viewModel.validate(binding.editText.text.toString().trim())
        }
        observeAnswers(viewModel.liveData) { result ->
            binding.loadingLayout.visibility = View.GONE
            binding.contentLayout.removeAllViews() // only the latest refusal is told, and none once the answer is taken
            when (result) {
                is BirthdateResult.Success -> {
                    regFormViewModel().setBirthdate(binding.editText.text.toString().trim(), result.birthdate)
                    showNextStep()
                }
                is BirthdateResult.Error -> {
                    binding.contentLayout.addView(LaraQuestionLayout(requireContext()).apply { setErrorMessage(result.message) })
                    binding.scrollView.scrollToBottom()
                }
            }
        }
        if (savedInstanceState == null) appTracker.reportEvent(RegFormTracking.SignupEvents.formName, RegFormTracking.RegFormEvents.dobStart)
        return binding.root
    }
}
