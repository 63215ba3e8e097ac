package email

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.registration.birthdate.scrollToBottom
import app.tracker.EventTracker
import brand.BrandResources
import net.jalvivia.android.reg.form.R
import net.jalvivia.android.reg.form.regFormViewModel
import net.jalvivia.android.reg.form.observeAnswers
import net.jalvivia.android.reg.form.showNextStep
import net.jalvivia.android.reg.form.ui.LaraQuestionLayout
import regform.RegFormTracking
import regform.binding.TextEntryBinding

/**
 * E-mail step: the address is checked by the server before it is stored in the form.
 */
class EmailFragment(
    private val appTracker: EventTracker,
    private val brandResources: BrandResources,
    private val viewModelFactory: () -> ViewModelProvider.Factory,
) : Fragment() {

    private val viewModel: EmailViewModel by viewModels { viewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TextEntryBinding.inflate(inflater, container, false)
        binding.questionLayout.setQuestionMessage(linkedMapOf(getString(R.string.regform_email_question) to false))
        binding.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        binding.loadingLayout.visibility = View.GONE
        binding.actionButton.setOnClickListener {
            binding.loadingLayout.visibility = View.VISIBLE
            viewModel.validate(binding.editText.text.toString().trim())
        }
        observeAnswers(viewModel.liveData) { result ->
            binding.loadingLayout.visibility = View.GONE
            binding.contentLayout.removeAllViews() // only the latest refusal is told, and none once the answer is taken
            when (result) {
                is EmailResult.Success -> {
                    regFormViewModel().setEmail(result.email)
                    showNextStep()
                }
                is EmailResult.Error -> {
                    binding.contentLayout.addView(LaraQuestionLayout(requireContext()).apply { setErrorMessage(result.message) })
                    binding.scrollView.scrollToBottom()
                }
            }
        }
        if (savedInstanceState == null) appTracker.reportEvent(RegFormTracking.SignupEvents.formName, RegFormTracking.RegFormEvents.mailStart)
        return binding.root
    }
}
