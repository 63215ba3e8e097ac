package password

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.form.password.PasswordResult
import app.registration.birthdate.scrollToBottom
import app.tracker.EventTracker
import net.jalvivia.android.reg.form.R
import net.jalvivia.android.reg.form.regFormViewModel
import net.jalvivia.android.reg.form.observeAnswers
import net.jalvivia.android.reg.form.showNextStep
import net.jalvivia.android.reg.form.ui.LaraQuestionLayout
import regform.RegFormTracking
import regform.binding.PasswordFormBinding
import remoteconfig.RemoteConfigProvider

/**
 * Password step: the password (checked with the nickname chosen before) is stored once the server
 * accepts it; the checkbox shows it in clear.
 */
class PasswordFragment(
    private val appTracker: EventTracker,
    private val remoteConfig: RemoteConfigProvider,
    private val viewModelFactory: () -> ViewModelProvider.Factory,
) : Fragment() {

    private val viewModel: PasswordViewModel by viewModels { viewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PasswordFormBinding.inflate(inflater, container, false)
        binding.questionLayout.setQuestionMessage(linkedMapOf(getString(R.string.regform_password_question) to false))
        binding.secondQuestionLayout.visibility = View.GONE
        binding.requirementLayout.setText(R.string.password_error_bad_length)
        binding.secondRequirementLayout.setText(R.string.password_error_need_uppercase)
        binding.thirdRequirementLayout.setText(R.string.password_error_need_lowercase)
        binding.fourthRequirementLayout.setText(R.string.password_error_need_number)
        binding.loadingLayout.visibility = View.GONE
        val hidden = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.editText.inputType = hidden
        binding.checkbox.setOnCheckedChangeListener { _, shown ->
            binding.editText.inputType = if (shown) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else hidden
        }
        binding.actionButton.setOnClickListener {
            binding.loadingLayout.visibility = View.VISIBLE
            viewModel.validate(binding.editText.text.toString(), regFormViewModel().getNickname().value)
        }
        observeAnswers(viewModel.liveData) { result ->
            binding.loadingLayout.visibility = View.GONE
            binding.contentLayout.removeAllViews() // only the latest refusal is told, and none once the answer is taken
            when (result) {
                is PasswordResult.Success -> {
                    regFormViewModel().setPassword(result.password)
                    showNextStep()
                }
                is PasswordResult.Error -> {
                    binding.contentLayout.addView(LaraQuestionLayout(requireContext()).apply { setErrorMessage(result.message) })
                    binding.scrollView.scrollToBottom()
                }
            }
        }
        if (savedInstanceState == null) appTracker.reportEvent(RegFormTracking.SignupEvents.formName, RegFormTracking.RegFormEvents.passwordStart)
        return binding.root
    }
}
