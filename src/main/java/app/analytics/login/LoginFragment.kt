/*
 * Runs the email-and-password login screen. It sends form input to a LoginController, which
 * redraws the form through the LoginContract.View methods below. onAttach requires the host to
 * implement LoginFragmentListener. onCreate then builds a LoginModule, joins the controller to the
 * module's presenter and attaches this fragment as the module's view, so the controller exists
 * before onViewCreated and the form callbacks use it. Form and error listeners are set in
 * onViewCreated and detached in onDestroyView. An auth code from the arguments, which is empty
 * when absent, goes with every login attempt.
 */
package app.analytics.login

import common.ids.IdSetProvider as PeldaNiaStepsFactory
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.coroutines.DispatcherProvider
import app.fragment.HashBindingFragment
import app.login.state.CredentialForm
import app.login.state.LoginError
import app.login.state.LoginFormState
import app.navigation.AppRouter
import app.privacy.PrivacyDataProvider
import app.privacy.PrivacyOptinsSender
import app.tracker.CustomEventTracker
import app.tracker.EventTracker
import api.endpoints.AccessTokenApi
import api.endpoints.ConfigurationsApi
import api.endpoints.OptinsApi
import api.response.ApiFactory
import api.response.CredentialProvider
import app.flags.FeatureToggles
import brand.BrandResources
import com.google.android.gms.common.GoogleApiAvailability
import app.config.RemoteConfigHelper
import databinding.FragmentLoginBinding
import decorator.attach
import holders.ActivityHolder as DeviceInfo
import login.result.LoginError2
import login.result.LoginResultListener
import navoptions.applyDefaults
import net.melvono.jalvivia.sdk.captcha.ReCaptcha
import net.jalvivia.android.api.xl.models.Credential
import net.jalvivia.android.login.ui.LoginErrorView
import net.jalvivia.android.login.ui.LoginFormView
import app.profile.capture.IxleNorStepsFactory
import remoteconfig.RemoteConfigProvider
import validation.LoginValidator
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Every collaborator comes in through the constructor, so the platform's default no-argument
 * fragment instantiation cannot create this class.
 */
class LoginFragment(
    private val router: AppRouter,
    private val serviceFactory: ApiFactory,
    private val credentialStorage: CredentialProvider,
    private val appTracker: EventTracker,
    private val reCaptcha: ReCaptcha,
    private val eventLogger: CustomEventTracker,
    private val consent: FeatureToggles,
    private val executorFactory: DispatcherProvider,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val remoteConfig: RemoteConfigProvider,
    private val brandResources: BrandResources,
    private val ixleNorStepsFactory: IxleNorStepsFactory,
    private val peldaNiaStepsFactory: PeldaNiaStepsFactory
) : HashBindingFragment<FragmentLoginBinding>(LoginBindingInflater),
    LoginContract.View,
    LoginFormView.LoginFormListener,
    LoginErrorView.LoginErrorListener {

    /**
     * Assigned in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var parentView: LoginFragmentListener
    /**
     * Assigned in onCreate; onViewCreated, computeValidateState and every form callback depend on
     * it.
     */
    lateinit var loginController: LoginController

    lateinit var opAuthCode: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attach fails with ClassCastException unless the host context implements
        // LoginFragmentListener, so openForgotPassword always has a target.
        if (context is LoginFragmentListener) {
            parentView = context
        } else {
            throw ClassCastException("Context must implement ParentView")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A new module is built on each onCreate, with its own AccessTokenApi, ConfigurationsApi
        // and OptinsApi services; requireActivity is valid here because onCreate runs after
        // onAttach.
        val loginModule = LoginModule(
            executorFactory,
            serviceFactory.create(AccessTokenApi::class.java),
            credentialStorage,
            eventLogger,
            serviceFactory.create(ConfigurationsApi::class.java),
            remoteConfigHelper,
            remoteConfig,
            PrivacyDataProvider(requireContext(), consent, DeviceInfo(requireActivity())),
            PrivacyOptinsSender(serviceFactory.create(OptinsApi::class.java)),
            ixleNorStepsFactory,
            peldaNiaStepsFactory
        )
        val authenticationValidator = LoginValidator()

        // The module's presenter becomes the controller's result listener, while the controller
        // gets this fragment as its view.
        val presenter: LoginResultListener = loginModule.presenter
        loginController = LoginController(
            this,
            authenticationValidator,
            presenter,
            remoteConfig,
            reCaptcha,
            appTracker,
            CaptchaErrorTracker(eventLogger)
        )
        // Connects this fragment to the module's attachable view, which the presenter chain
        // renders through, and then binds the controller to it.
        loginModule.view.attach(this).bind(loginController)

        // Both missing arguments and a missing key give an empty string.
        opAuthCode = arguments?.getString(AUTH_CODE_KEY, "") ?: ""
    }

    override fun onDestroyView() {
        // Listeners are detached before super tears the view down, so the form stops calling into
        // this fragment once its binding is gone.
        binding.loginForm.detachListeners()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.loginForm.setListener(this)
        binding.loginForm.binding.errorView.setListener(this)
        binding.loginForm.bindViewModel(CredentialForm(true))
        // The initial button state comes from whatever text the fields already hold rather than
        // being assumed empty.
        binding.loginForm.renderState(computeValidateState())

        loginController.cancel()

        binding.loginForm.binding.toolbar.setNavigationOnClickListener {
            // The keyboard is hidden before navigating back, so the soft input does not stay open
            // over the previous screen.
            hideKeyboard(it)
            router.navigateBack(activity)
        }
    }

    /**
     * Reads the current field text and returns the enabled state only when the controller's
     * isValidInput accepts that email and password pair.
     */
    fun computeValidateState(): LoginFormState {
        val email = binding.loginForm.binding.emailEditText.text.toString()
        val password = binding.loginForm.binding.passwordEditText.text.toString()
        return if (loginController.isValidInput(email, password)) LoginFormState.STATE_VALIDATE_ENABLED else LoginFormState.STATE_VALIDATE_DISABLED
    }

    /**
     * The safe cast and safe call make this a no-op when the fragment has no context.
     */
    fun hideKeyboard(view: View) {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Re-enables the fields and the validate button whatever the fields currently contain.
     */
    override fun showFormReady() {
        binding.loginForm.bindViewModel(CredentialForm(true))
        binding.loginForm.renderState(LoginFormState.STATE_VALIDATE_ENABLED)
    }

    /**
     * Binds a disabled form while a request is in flight.
     */
    override fun showLoading() {
        binding.loginForm.bindViewModel(CredentialForm(false))
        binding.loginForm.renderState(LoginFormState.STATE_LOADING)
    }

    /**
     * Changes only the render state; the form keeps the enabled flag from its last bindViewModel
     * call.
     */
    override fun hideLoading() {
        binding.loginForm.renderState(LoginFormState.STATE_VALIDATE_ENABLED)
    }

    override fun showInvalidCredentials() {
        binding.loginForm.renderState(LoginFormState.STATE_VALIDATE_DISABLED)
    }

    /**
     * Binds the given credential into an enabled form with the validate button on.
     */
    override fun saveCredential(credential: Credential) {
        binding.loginForm.bindViewModel(CredentialForm(true, credential))
        binding.loginForm.renderState(LoginFormState.STATE_VALIDATE_ENABLED)
    }

    override fun showLoginError(loginErrorType: LoginError2) {

        // Errors that arrive while the fragment is being removed or is not visible are dropped, so
        // no dialog or binding work happens on a screen that is going away.
        if (!isRemoving && isVisible) {
            if (loginErrorType == LoginError2.LOGIN_ERROR_SUSPENDED_ACCOUNT) {
                // A suspended account may log in again after confirming its reactivation
                this.showFormReady()
                val builder = MaterialAlertDialogBuilder(requireContext())
                val string = resources.getString(R.string.account_reactivate_message)
                // The brand name from BrandResources is formatted into the reactivation message.
                builder.setMessage(string.format(brandResources.getName()))
                builder.setPositiveButton(
                    R.string.account_reactivate_button,
                    { dialogInterface: DialogInterface, _: Int ->
                        this.loginController.loginWithEmailAndPassword(
                            this.binding.loginForm.emailEditText.getText().toString(),
                            this.binding.loginForm.passwordEditText.getText().toString(),
                            this.opAuthCode,
                            true
                        )
                        dialogInterface.dismiss()
                    },
                )
                    .setNegativeButton(
                        R.string.account_reactivate_cancel,
                        null,
                    )
                    .show()
            } else {
                // Any other error disables the fields, switches the form to its error state and
                // renders the error type, wrapped in LoginError, in the error view.
                binding.loginForm.bindViewModel(CredentialForm(false))
                binding.loginForm.renderState(LoginFormState.STATE_ERROR)
                binding.loginForm.binding.errorView.render(LoginError(loginErrorType))
            }
        }
    }

    override fun showCaptchaErrorCode(errorCode: Int) {
        activity?.let {
            // Shows the Play Services error dialog for the captcha error code under
            // GOOGLE_PLAY_REQUEST_CODE; nothing happens when the fragment has no activity.
            GoogleApiAvailability.getInstance().showErrorDialogFragment(it, errorCode, GOOGLE_PLAY_REQUEST_CODE)
        }
    }

    override fun onFieldsChanged(email: String, password: String) {
        // Validation of each edit is delegated to the controller.
        loginController.validateCredentials(email, password)
    }

    override fun onSubmit(email: String, password: String) {
        loginController.loginWithEmailAndPassword(email, password, opAuthCode)
    }

    override fun openForgotPassword() {
        // Delegates to the host activity that onAttach checked.
        parentView.openForgotPassword()
    }

    override fun onForgotPassword(email: String?) {
        hideLoading()
        // Both forgot-password routes hide loading first and navigate with the default options;
        // this one passes the email as a query argument.
        findNavController().navigate("unlogged/forgotten-password?email=$email", navOptions { applyDefaults() })
    }

    override fun onForgotPasswordRequested() {
        hideLoading()
        findNavController().navigate("unlogged/forgotten-password", navOptions { applyDefaults() })
    }

    /**
     * The inflater given to HashBindingFragment to create the FragmentLoginBinding.
     */
    object LoginBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean
        ) = FragmentLoginBinding.inflate(layoutInflater, container, attachToRoot)
    }

    companion object {
        /**
         * The request code that identifies the Play Services error dialog started in
         * showCaptchaErrorCode.
         */
        const val GOOGLE_PLAY_REQUEST_CODE = 33

        /**
         * The argument key read into opAuthCode in onCreate.
         */
        const val AUTH_CODE_KEY = "authCode"
    }

    /**
     * Implemented by the host activity; as a fun interface it can also be supplied as a lambda.
     */
    fun interface LoginFragmentListener {
        fun openForgotPassword()
    }

}
