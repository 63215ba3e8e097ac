package cgu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.navigation.AppRouter
import app.signup.SignUpViewModel
import app.signup.campaign.SignUpState
import app.tracker.EventTracker
import brand.BrandResources
import net.jalvivia.android.reg.form.R
import net.jalvivia.android.reg.form.regFormViewModel
import net.melvono.jalvivia.sdk.captcha.ReCaptcha
import regform.RegFormTracking.RegFormEvents
import regform.RegFormTracking.SignupEvents
import regform.binding.ButtonsQuestionBinding
import regform.toRegformViewData
import remoteconfig.RemoteConfigProvider

/**
 * Last step: accepting the terms creates the account with every answer of the form; once the new
 * member is connected the main screen replaces the logged-out one.
 */
class CguFragment(
    private val appTracker: EventTracker,
    private val brandResources: BrandResources,
    private val reCaptcha: ReCaptcha,
    private val remoteConfig: RemoteConfigProvider,
    private val appRouter: AppRouter,
    private val viewModelFactory: () -> ViewModelProvider.Factory,
) : Fragment() {

    private val viewModel: SignUpViewModel by viewModels { viewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ButtonsQuestionBinding.inflate(inflater, container, false)
        binding.questionLayout.setQuestionMessage(linkedMapOf(getString(R.string.regform_cgu_question) to false))
        binding.firstButton.setText(R.string.regform_cgu_accept)
        binding.secondButton.visibility = View.GONE
        binding.firstButton.setOnClickListener {
            binding.firstButton.isEnabled = false
            regFormViewModel().setAgeConfirmed(true)
            viewModel.createAccount(regFormViewModel().toRegformViewData())
        }
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            binding.firstButton.isEnabled = true
            when (state) {
                SignUpState.SuccessState -> {
                    appTracker.reportEvent(SignupEvents.formName, RegFormEvents.successEvent)
                    startActivity(
                        appRouter.mainNavigation.createMainIntent()
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    )
                    requireActivity().finish()
                }
                is SignUpState.EmailAlreadyTakenError -> {
                    appTracker.reportEvent(SignupEvents.formName, RegFormEvents.mailAlreadyTakenEvent)
                    binding.questionLayout.setErrorMessage(getString(R.string.email_error_already_exist))
                }
                SignUpState.UnauthorizedState, SignUpState.GenericErrorState -> {
                    appTracker.reportEvent(SignupEvents.formName, RegFormEvents.failedEvent)
                    binding.questionLayout.setErrorMessage(getString(R.string.regform_error_occurred))
                }
            }
        }
        return binding.root
    }
}
