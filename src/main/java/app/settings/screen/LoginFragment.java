/*
 * Password-change screen: email, old, new and confirm inputs decide whether submit is enabled, and
 * submitting sends a ModifyPasswordRequest to ModifyPasswordViewModel while a progress dialog
 * blocks the screen. The view model's LiveData, observed with the view lifecycle owner, calls
 * handleState, which sends Success, Failed and Rejected to showSuccess, onError and showError. The
 * view model and system services are fetched in onAttach, so they exist before onViewCreated wires
 * the listeners. Each password input gets a PasswordToggle that shows its icon only while the
 * field is focused and non-empty, and switches the text between masked and plain.
 */
package app.settings.screen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.account.password.ModifyPasswordViewModel;

import app.fragment.HashBindingFragment;

import app.navigation.AppRouter;

import app.password.ModifyPasswordRequest;

import passwordbinding.FragmentModifyPasswordBinding;

import passwordres.R;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.annotation.Nullable;

import logging.Logger;

import app.password.state.ModifyPasswordState;

public class LoginFragment extends HashBindingFragment<FragmentModifyPasswordBinding> {

    public final AppRouter navigator;
    public final ViewModelProvider.Factory viewModelFactory;

    /**
     * Holds the three toggles for the current view, so onDestroy can unregister their listeners.
     */
    public final List<PasswordToggle> passwordToggles = new ArrayList<>();

    /**
     * Replaced on every showProgress call and never reset to null, so it may still point to a
     * dialog that is already dismissed.
     */
    public ProgressDialog progressDialog;

    public InputMethodManager inputMethodManager;
    /**
     * Stays null below API 26, and showSuccess checks for that.
     */
    public @Nullable AutofillManager autofillManager;

    public ModifyPasswordViewModel viewModel;

    public LoginFragment(AppRouter navigator, ViewModelProvider.Factory viewModelFactory) {
        super(FragmentModifyPasswordBinding::inflate);
        this.navigator = navigator;
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The fragment is the ViewModelStoreOwner, so the same view model instance survives view
        // recreation while the fragment lives.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ModifyPasswordViewModel.class);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            autofillManager = requireContext().getSystemService(AutofillManager.class);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding().toolbar.setNavigationOnClickListener(this::onBackClicked);

        getBinding().closeButton.setOnClickListener(this::onCloseClicked);

        // Starts disabled; only updateSubmitEnabled, showError and onError turn it on.
        getBinding().submitButton.setEnabled(false);

        // Clearing first keeps the list at exactly three toggles when the view is created again
        // for the same fragment.
        passwordToggles.clear();
        passwordToggles.addAll(Arrays.asList(
                new PasswordToggle(getBinding().oldPasswordInput, getBinding().oldPasswordToggle),
                new PasswordToggle(getBinding().confirmPasswordInput, getBinding().confirmPasswordToggle),
                new PasswordToggle(getBinding().newPasswordInput, getBinding().newPasswordToggle)
        ));

        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // handleState never touches a dead binding.
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::handleState);

        getBinding().newPasswordInput.setOnEditorActionListener(this::onEditorAction);

        // One shared watcher on all four inputs re-checks the form after every edit.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitEnabled();
            }
        };
        getBinding().emailInput.addTextChangedListener(watcher);
        getBinding().oldPasswordInput.addTextChangedListener(watcher);
        getBinding().confirmPasswordInput.addTextChangedListener(watcher);
        getBinding().newPasswordInput.addTextChangedListener(watcher);

        getBinding().submitButton.setOnClickListener(this::onSubmitClicked);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The progress dialog is dismissed on pause so it does not outlive the visible screen.
        dismissProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each toggle removes its text watcher and focus listener from its input before the list
        // is dropped.
        for (PasswordToggle passwordToggle : passwordToggles) {
            passwordToggle.detach();
        }
        passwordToggles.clear();
    }

    private void onCloseClicked(View v) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            navigator.navigateBack(activity);
        }
    }

    private void onBackClicked(View v) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            navigator.navigateBack(activity);
        }
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only Done is handled. The keyboard is hidden either way, but the form is sent only if
        // the submit button is enabled, so Done cannot get past validation. Returning true
        // consumes the action.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            if (getBinding().submitButton.isEnabled()) {
                submitForm();
            }
            return true;
        }
        return false;
    }

    private void onSubmitClicked(View v) {
        hideKeyboard();
        submitForm();
    }

    public final void submitForm() {
        // The confirm field is sent as the new password. On the paths shown, submit is enabled
        // only when new and confirm are equal, so the two texts match.
        signIn(
                getBinding().emailInput.getText().toString(),
                getBinding().oldPasswordInput.getText().toString(),
                getBinding().confirmPasswordInput.getText().toString()
        );
    }

    public final void hideKeyboard() {
        View view = getView();
        if (view == null) {
            return;
        }

        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public final void signIn(String username, String oldPassword, String newPassword) {
        // Disabling submit first stops repeated taps from sending duplicate requests. It comes
        // back only through showError or onError, and stays off after success.
        setSubmitEnabled(false);
        showProgress();
        ModifyPasswordRequest request = new ModifyPasswordRequest(username, oldPassword, newPassword);
        viewModel.update(request);
    }

    private void handleState(ModifyPasswordState state) {
        if (state instanceof ModifyPasswordState.Success) {
            showSuccess();
        } else if (state instanceof ModifyPasswordState.Failed) {
            // The Failed path logs, hides progress and re-enables submit.
            onError(((ModifyPasswordState.Failed) state).getError());
        } else {
            // Every state other than Success or Failed is cast to Rejected, so any other subtype
            // would throw ClassCastException here.
            showError(((ModifyPasswordState.Rejected) state).getMessage());
        }
    }

    public void setSubmitEnabled(boolean enabled) {
        getBinding().submitButton.setEnabled(enabled);
    }

    public void showProgress() {
        if (getContext() != null) {
            // The dialog is indeterminate and not cancelable, so the user cannot dismiss it. With
            // no context, no dialog is shown and the old reference is kept.
            progressDialog = ProgressDialog.show(
                    getContext(),
                    null,
                    getString(R.string.progress_message),
                    true,
                    false
            );
        }
    }

    public final void showError(@NonNull String reason) {
        Logger.instance.log(reason);
        dismissProgress();
        // Submit is re-enabled without re-running validation, so the same values can be sent
        // again.
        setSubmitEnabled(true);
        showErrorMessage(reason);
    }

    public final void onError(@NonNull Throwable throwable) {
        Logger.instance.logError(throwable);
        dismissProgress();
        setSubmitEnabled(true);
    }

    public final void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public final void showSuccess() {
        dismissProgress();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && autofillManager != null) {
            // Committing tells the autofill service the form was submitted, so it can offer to
            // save the credentials.
            autofillManager.commit();
        }
        getBinding().errorContainer.setVisibility(View.GONE);
        getBinding().successView.setVisibility(View.VISIBLE);
    }

    public final void updateSubmitEnabled() {
        String email = getBinding().emailInput.getText().toString();
        String oldPassword = getBinding().oldPasswordInput.getText().toString();
        String newPassword = getBinding().newPasswordInput.getText().toString();
        String confirmPassword = getBinding().confirmPasswordInput.getText().toString();
        // Example: email "a@b", old "x", new "y", confirm "y" enables submit. Changing new and
        // confirm to "x" disables it, because the new password must differ from the old one. Any
        // empty email, old or new field also disables it.
        setSubmitEnabled(
                !email.equals("")
                && !newPassword.equals("")
                && newPassword.equals(confirmPassword)
                && !oldPassword.equals("")
                && !oldPassword.equals(newPassword)
        );
    }

    public final void showErrorMessage(String globalErrorMessage) {
        getBinding().errorContainer.setVisibility(View.VISIBLE);
        getBinding().errorText.setText(globalErrorMessage);
    }


    /**
     * Registers itself on the icon (click) and on the input (text and focus).
     * setOnFocusChangeListener replaces any focus listener the input already had.
     */
    public static class PasswordToggle implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {

        /**
         * Only these two exact values are recognised. Any other input type leaves the icon
         * unchanged in updateIcon.
         */
        public static final int INPUT_TYPE_PASSWORD = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        public static final int INPUT_TYPE_VISIBLE = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        public static final float ALPHA_HIDDEN = 0f;
        public static final float ALPHA_SHOWN = 1f;
        public static final long ANIMATION_DURATION_MS = 200L;

        public @NonNull ImageView toggleIcon;
        public @NonNull EditText editText;

        public PasswordToggle(@NonNull EditText editText, @NonNull ImageView toggleIcon) {
            this.editText = editText;
            this.toggleIcon = toggleIcon;
            toggleIcon.setOnClickListener(this);
            editText.addTextChangedListener(this);
            editText.setOnFocusChangeListener(this);
            // Sets the icon to match the input type the field starts with.
            updateIcon();
        }

        /**
         * Detaches [PasswordToggle] from the [EditText].
         */
        public void detach() {
            // The click listener on the icon is left in place, so a click after detach still
            // toggles the input type.
            editText.removeTextChangedListener(this);
            editText.setOnFocusChangeListener(null);
        }

        /**
         * Updates icon on [editText] content update.
         */
        @Override
        public void afterTextChanged(Editable s) {
            updateIconVisibility();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        /**
         * Shows or hides icon, with animation.
         * @param visible if the icon is visible or not
         */
        public void setIconVisible(boolean visible) {
            // The show branch also covers a visible icon that is part-way through fading out.
            // Example: alpha 0.4 while hiding fades back up to 1 from 0.4, not from 0.
            if (visible && (toggleIcon.getVisibility() != View.VISIBLE || toggleIcon.getAlpha() < ALPHA_SHOWN)) {
                if (toggleIcon.getVisibility() != View.VISIBLE) {
                    // A hidden icon starts fully transparent so it fades in instead of popping in
                    // at its old alpha.
                    toggleIcon.setAlpha(ALPHA_HIDDEN);
                }
                toggleIcon
                        .animate()
                        .withLayer()
                        .setDuration(ANIMATION_DURATION_MS)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                // Visibility is switched on when the fade starts, so the fade-in
                                // can be seen.
                                toggleIcon.setVisibility(View.VISIBLE);
                            }
                        })
                        .alpha(ALPHA_SHOWN);
            } else if (!visible && toggleIcon.getVisibility() == View.VISIBLE) {
                toggleIcon
                        .animate()
                        .withLayer()
                        .setDuration(ANIMATION_DURATION_MS)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // GONE is set only after the fade ends, so the icon fades out
                                // before it is removed from layout.
                                toggleIcon.setVisibility(View.GONE);
                            }
                        })
                        .alpha(ALPHA_HIDDEN);
            }
        }

        /**
         * Shows or hides password.
         */
        public void toggleVisibility() {
            // Only an exact visible type switches back to masked. Any other type, masked included,
            // becomes visible.
            int newType = editText.getInputType() == INPUT_TYPE_VISIBLE ? INPUT_TYPE_PASSWORD : INPUT_TYPE_VISIBLE;
            editText.setInputType(newType);
            int textLength = editText.getText().length();
            if (textLength > 0) {
                // Changing the input type resets the cursor, so the cursor is put back at the end
                // of any existing text.
                editText.setSelection(textLength);
            }
            updateIcon();
        }

        public void updateIconVisibility() {
            // Example: a focused field with "abc" shows the icon. Clearing the text or moving
            // focus away hides it.
            setIconVisible(editText.isFocused() && editText.getText().length() > 0);
        }

        public final void updateIcon() {
            int inputType = editText.getInputType();
            if (inputType == INPUT_TYPE_VISIBLE) {
                toggleIcon.setImageResource(R.drawable.password_visible_icon);
            } else if (inputType == INPUT_TYPE_PASSWORD) {
                toggleIcon.setImageResource(R.drawable.password_hidden_icon);
            }
        }

        @Override
        public void onClick(View v) {
            toggleVisibility();
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            updateIconVisibility();
        }

    }
}
