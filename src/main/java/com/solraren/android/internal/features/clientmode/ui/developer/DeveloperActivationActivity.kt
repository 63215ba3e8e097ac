/*
 * Shows a password prompt that turns on developer mode. The password can be sent with the
 * keyboard's Go action or with the button, and both paths ask the view model to check it. On a
 * valid password, the activity stores the activation flag and verbose logging as true in the view
 * model's preferences store, reports RESULT_OK and closes. Otherwise it shows a toast and stays
 * open.
 */
package com.solraren.android.internal.features.clientmode.ui.developer

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.resources.R
import app.telemetry.AnalyticsModule
import app.telemetry.DeveloperActivationViewModel
import app.util2.DeveloperPreferenceKey

class DeveloperActivationActivity : AppCompatActivity() {

    /**
     * Built when the activity is constructed from the analytics module's preferences store, and
     * handed to viewModels so the view model receives that store.
     */
    private val activationFactory =
        DeveloperActivationViewModel.DeveloperActivationViewModelFactory(
            AnalyticsModule.getInstance(this).preferencesStore
        )

    private val viewModel by viewModels<DeveloperActivationViewModel> {
        activationFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.csq_activity_dev_activation)
        setupListeners()

        // Touches outside the window do not close the activity, so a stray tap cannot dismiss the
        // prompt.
        setFinishOnTouchOutside(false)
    }

    private fun setupListeners() {
        val passwordEditText = findViewById<EditText>(R.id.csq_password_editor)
        passwordEditText.setOnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                handleOnPasswordButtonClicked(textView)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        findViewById<Button>(R.id.csq_password_btn).setOnClickListener {
            onPasswordButtonClick(passwordEditText,it)
        }

    }

    private fun onPasswordButtonClick(passwordEditText: EditText, it: View) {
        val password = passwordEditText.text.toString()
        if (viewModel.isValidPassword(password)) {
            with (viewModel) {
                preferencesStore.put(DeveloperPreferenceKey.DEVELOPER_MODE_ACTIVATION_STATE, true)
                preferencesStore.put(DeveloperPreferenceKey.VERBOSE_LOG, true)
            }
            // Set before finish so the caller sees RESULT_OK; the invalid-password branch sets no
            // result.
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            Toast.makeText(this, "Invalid password.", Toast.LENGTH_SHORT).show()
        }
    }

    private fun handleOnPasswordButtonClicked(v: TextView) {
        val password = v.text.toString()
        if (viewModel.isValidPassword(password)) {
            with (viewModel) {
                preferencesStore.put(DeveloperPreferenceKey.DEVELOPER_MODE_ACTIVATION_STATE, true)
                preferencesStore.put(DeveloperPreferenceKey.VERBOSE_LOG, true)
            }
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            Toast.makeText(this, "Invalid password.", Toast.LENGTH_SHORT).show()
        }
    }
}
