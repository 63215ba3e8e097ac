package net.jalvivia.android.login.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.login.state.LoginError
import login.result.LoginErrorType

/**
 * The login error message; errors the member can retry offer to try again (the form, locked by the error, is made
 * ready) and the forgotten-password screen.
 */
class LoginErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val message = TextView(context)
    private val forgotPasswordButton = Button(context)
    private val retryButton = Button(context)
    private var listener: LoginErrorListener? = null

    init {
        orientation = VERTICAL
        visibility = View.GONE
        addView(message)
        addView(forgotPasswordButton)
        forgotPasswordButton.setText(R.string.login_error_forgot_password)
        forgotPasswordButton.setOnClickListener { listener?.onForgotPasswordRequested() }
        addView(retryButton)
        retryButton.setText(R.string.retry)
        retryButton.setOnClickListener { visibility = View.GONE; listener?.showFormReady() }
    }

    fun setListener(listener: LoginErrorListener) {
        this.listener = listener
    }

    fun render(error: LoginError) {
        message.setText(
            when (error.errorType) {
                LoginErrorType.LOGIN_ERROR_BAD_CREDENTIAL -> R.string.login_error_bad_credential
                LoginErrorType.LOGIN_ERROR_SUSPENDED_ACCOUNT -> R.string.login_error_suspended_account
                LoginErrorType.LOGIN_ERROR_ACCOUNT_BANNED -> R.string.login_error_account_banned
                LoginErrorType.LOGIN_ERROR_GENERAL -> R.string.login_error_general
                LoginErrorType.LOGIN_ERROR_CAPTCHA -> R.string.login_error_captcha
            }
        )
        forgotPasswordButton.visibility = if (error.isRetryable) View.VISIBLE else View.GONE
        retryButton.visibility = forgotPasswordButton.visibility
        visibility = View.VISIBLE
    }

    interface LoginErrorListener {
        fun onForgotPasswordRequested()
        fun showFormReady()
    }
}
