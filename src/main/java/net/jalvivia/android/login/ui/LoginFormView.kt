/*
 * Custom ConstraintLayout for the login form. It forwards edits, submit and forgot-password
 * actions to a LoginFormListener, and copies a CredentialForm's enabled flag, stored credential
 * and password input type onto the fields. setListener must run before bindViewModel or
 * detachListeners, since it creates the LoginFieldWatcher both of them use. detachListeners
 * removes the listener wiring but leaves the clear-email and password-toggle handlers attached.
 */
package net.jalvivia.android.login.ui

import android.content.Context
import android.text.Editable
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.login.state.CredentialForm
import app.login.state.LoginFormState
import kotlin.jvm.JvmOverloads
import loginbinding.LoginFormBinding

class LoginFormView : ConstraintLayout {

    val binding: LoginFormBinding
    /**
     * Reading this lateinit field before setListener throws UninitializedPropertyAccessException.
     */
    private lateinit var loginFieldWatcher: LoginFieldWatcher
    private var listener: LoginFormListener? = null

    @JvmOverloads
    constructor(
        context: Context,
        set: AttributeSet? = null,
        defStyle: Int = 0,
    ) : super(context, set, defStyle)

    init {
        binding = LoginFormBinding.inflate(LayoutInflater.from(getContext()), this, true)
        // The password starts masked with the toggle checked, and onShowPasswordChanged later
        // takes the input type from the view model.
        binding.passwordToggle.isChecked = true
        binding.passwordEditText.inputType = TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD
        binding.clearEmailButton.setOnClickListener(this::clearEmailText)
    }

    fun setListener(listener: LoginFormListener) {
        this.listener = listener

        // One watcher serves both fields, so an edit in either reports both current texts.
        loginFieldWatcher = LoginFieldWatcher(listener)
        binding.emailEditText.addTextChangedListener(loginFieldWatcher)
        binding.passwordEditText.addTextChangedListener(loginFieldWatcher)
        binding.passwordEditText.setOnEditorActionListener { view, i, keyEvent -> onEditorAction(listener, view, i, keyEvent) }
        binding.forgotPasswordButton.setOnClickListener { view -> onForgotPasswordClick(listener, view) }
        binding.loginButton.setOnClickListener { view -> onSubmitClick(listener, view) }
    }

    fun renderState(state: LoginFormState) {
        // Only STATE_LOADING shows the loading view and only STATE_VALIDATE_ENABLED enables the
        // button, so every other state hides the loading view and disables the button.
        binding.loadingView.display(state == LoginFormState.STATE_LOADING)
        binding.loginButton.isEnabled = state == LoginFormState.STATE_VALIDATE_ENABLED
    }

    fun bindViewModel(viewModel: CredentialForm) {
        loginFieldWatcher.setViewModel(viewModel)
        binding.emailEditText.isEnabled = viewModel.isEnabled
        binding.passwordEditText.isEnabled = viewModel.isEnabled
        binding.clearEmailButton.isEnabled = viewModel.isEnabled
        binding.passwordToggle.isEnabled = viewModel.isEnabled

        // setText fires the watcher that setListener registered, so restoring a credential calls
        // onFieldsChanged once per field and updates the clear button, because the view model is
        // already set.
        viewModel.credential?.let {
            binding.emailEditText.setText(it.email)
            binding.passwordEditText.setText(it.password)
        }

        binding.passwordToggle.setOnCheckedChangeListener { buttonView, isChecked -> onShowPasswordChanged(viewModel, buttonView, isChecked) }
    }

    fun detachListeners() {
        // A handler returning false is installed instead of null, so keyboard actions fall back to
        // default handling and stop submitting.
        binding.passwordEditText.setOnEditorActionListener(this::onEditorActionIgnored)
        binding.loginButton.setOnClickListener(null)
        binding.forgotPasswordButton.setOnClickListener(null)
        binding.emailEditText.removeTextChangedListener(loginFieldWatcher)
        binding.passwordEditText.removeTextChangedListener(loginFieldWatcher)
    }

    val emailEditText: EditText get() = binding.emailEditText

    val passwordEditText: EditText get() = binding.passwordEditText

    interface LoginFormListener {

        fun onSubmit(email: String, password: String)
        fun onForgotPassword(email: String?)
        fun onFieldsChanged(email: String, password: String)
    }

    private fun clearEmailText(v: View) {
        binding.emailEditText.text?.clear()
    }

    private fun onEditorAction(listener: LoginFormListener, view: TextView, i: Int, keyEvent: KeyEvent?): Boolean {
        return when (i) {
            // Done and unspecified actions submit. When a key event is present, only ACTION_DOWN
            // submits, so a press and its release do not send twice, yet true consumes both.
            EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_DONE -> {
                if (keyEvent == null || keyEvent.action == KeyEvent.ACTION_DOWN) {
                    listener.onSubmit(binding.emailEditText.text.toString(), binding.passwordEditText.text.toString())
                }
                true
            }
            else -> false
        }
    }

    private fun onEditorActionIgnored(view: TextView, i: Int, keyEvent: KeyEvent?): Boolean {
        return false
    }

    private fun onForgotPasswordClick(listener: LoginFormListener, view: View) {
        // The email is passed even when empty, and this call never gives null.
        listener.onForgotPassword(binding.emailEditText.text.toString())
    }

    private fun onSubmitClick(listener: LoginFormListener, view: View) {
        listener.onSubmit(binding.emailEditText.text.toString(), binding.passwordEditText.text.toString())
    }

    private fun onShowPasswordChanged(viewModel: CredentialForm, buttonView: CompoundButton, isChecked: Boolean) {
        // Assigning inputType can reset the cursor, so the selection start is saved first and
        // restored afterwards.
        val cursorPosition = binding.passwordEditText.selectionStart
        viewModel.setPasswordMode(isChecked)
        binding.passwordEditText.inputType = viewModel.inputType
        binding.passwordEditText.setSelection(cursorPosition)
    }

    /**
     * This is an inner class so it can read both fields through the outer binding.
     */
    inner class LoginFieldWatcher(private val listener: LoginFormListener) : TextWatcher {

        private var viewModel: CredentialForm? = null

        fun getListener(): LoginFormListener = listener

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(editable: Editable?) {
            // Both texts are read from the binding rather than the editable, so the listener gets
            // the full pair whichever field changed.
            listener.onFieldsChanged(binding.emailEditText.text.toString(), binding.passwordEditText.text.toString())
            // Until bindViewModel sets a view model, only the listener call above runs and the
            // clear button's visibility stays as it is.
            viewModel?.let {
                it.updateVisibility(binding.emailEditText.text.toString())
                binding.clearEmailButton.setVisibility(it.visibility)
            }
        }

        fun setViewModel(viewModel: CredentialForm) {
            this.viewModel = viewModel
        }
    }
}
