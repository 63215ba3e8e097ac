/*
 * Lets a user request a password recovery email from a single email field. onAttach builds the
 * RecoverViewModel from the injected factory supplier. onViewCreated then wires the input watcher,
 * the buttons and an observer on the model's result. A submit click shows progress, then either
 * submits directly or first runs a reCaptcha check when remote config supplies a public key.
 * Results from the view model end in onSuccess or showRecoverError, and both clear the progress
 * indicator. Captcha and Play services failures go straight to the error path.
 */
package feature.recover;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.fragment.HashBindingFragment;
import app.tracker.EventTracker;
import design.extensions.SnackbarExtensionKt;
import remoteconfig.RemoteConfigProvider;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.snackbar.Snackbar;

import binding.RecoverPasswordBinding;

import java.util.function.Supplier;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging.Logger;

import net.melvono.jalvivia.sdk.captcha.ReCaptcha;

public class RecoverPasswordFragment extends HashBindingFragment<RecoverPasswordBinding> {

  public static final String EMPTY = "";
  public static final String EMAIL_ARG = "email";
  /**
   * Request code passed to the Play services error dialog in onPlayServicesOutdated.
   */
  public static final int REQUEST_CODE = 31;

  public RecoverViewModel viewModel;
  private final EventTracker analytics;
  private final RemoteConfigProvider remoteConfig;
  private final ReCaptcha reCaptcha;
  /**
   * Called on each attach to get the factory that builds the view model.
   */
  private final Supplier<ViewModelProvider.Factory> viewModelFactory;

  public RecoverPasswordFragment(
      EventTracker analytics,
      RemoteConfigProvider remoteConfig,
      ReCaptcha reCaptcha,
      Supplier<ViewModelProvider.Factory> viewModelFactory) {
    super(RecoverPasswordBinding::inflate);
    this.analytics = analytics;
    this.remoteConfig = remoteConfig;
    this.reCaptcha = reCaptcha;
    this.viewModelFactory = viewModelFactory;
  }

  /**
   * Only an ElneTor result counts as success; every other result, null included, is reported
   * and shown as an error.
   */
  private void onRecoverResult(CarouselItem res) {
    if (res instanceof CarouselItem.ElneTor) {
      analytics.reportEvent("LOGIN", "Recover", "success");
      onSuccess();
    } else {
      analytics.reportEvent("LOGIN", "Recover", "error");
      showRecoverError();
    }
  }

  public void showRecoverError() {
    getBinding().progress.setLoading(false);
    // Anchored to the submit button so the snackbar is placed just above it.
    SnackbarExtensionKt.applyCompactStyle(Snackbar.make(getBinding().submitButton, getString(R.string.recover_password_error), Snackbar.LENGTH_LONG))
        .setAnchorView(getBinding().submitButton)
        .show();
  }

  public void onSuccess() {
    getBinding().progress.setLoading(false);
    SnackbarExtensionKt.applyAccentStyle(Snackbar.make(getBinding().submitButton, getString(R.string.recover_password_success), Snackbar.LENGTH_LONG))
        .setAnchorView(getBinding().submitButton)
        .show();
    // Leaves the screen after a successful request, once the success snackbar has been shown.
    NavHostFragment.findNavController(this).navigateUp();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Must run before onViewCreated, which observes viewModel.result. The provider is scoped to
    // this fragment, so a recreated view reuses the same model.
    viewModel = new ViewModelProvider(this, viewModelFactory.get()).get(RecoverViewModel.class);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // Registered before the prefill below, so setting an argument email runs the watcher, which
    // enables submit and shows the clear button.
    getBinding().emailInput.addTextChangedListener(new EmailTextWatcher());
    if (getArguments() != null) {
      String email = getArguments().getString(EMAIL_ARG);
      if (email != null) {
        getBinding().emailInput.setText(email);
      }
    }
    getBinding().toolbar.setNavigationOnClickListener(this::onNavigateUp);
    getBinding().submitButton.setOnClickListener(this::onRecoverClick);
    getBinding().clearButton.setOnClickListener(this::onClearClick);
    // Tied to the view lifecycle, so results stop arriving once the view is destroyed.
    viewModel.result.observe(getViewLifecycleOwner(), this::onRecoverResult);
  }

  private void onNavigateUp(View view) {
    NavHostFragment.findNavController(this).navigateUp();
  }

  private void onRecoverClick(View view) {
    recover();
  }

  private void onClearClick(View view) {
    clearEmail();
  }

  public final void clearEmail() {
    // Clearing runs the watcher, which disables submit and hides the clear button.
    getBinding().emailInput.setText(EMPTY);
  }

  public final void recover() {
    getBinding().progress.setLoading(true);
    analytics.reportEvent("LOGIN", "Recover", "password");
    Editable editable = getBinding().emailInput.getText();
    if (editable != null) {
      // Read on every click. A null key skips the captcha and submits with a null token.
      String captchaId = remoteConfig.getNamespace("captcha")
          .getString("password_recovery_publickey");
      String email = editable.toString();
      if (captchaId == null) {
        viewModel.submit(email, null);
      } else {
        // Success forwards the token together with the email captured above. The two failure
        // callbacks report the problem and show the error instead.
        reCaptcha.verify(captchaId,
            res -> submitRecovery(email, res),
            this::onCaptchaError,
            this::onPlayServicesOutdated);
      }
    }
  }

  private void submitRecovery(String email, String token) {
    viewModel.submit(email, token);
  }

  private void onCaptchaError(ReCaptcha.CaptchaException reason) {
    analytics.reportEvent("LOGIN", "Recover", "error_failed_captcha");
    Logger.instance.logException(reason);
    showRecoverError();
  }

  private void onPlayServicesOutdated(int resultCode) {
    // The result code is appended to the label, so code 2 is reported as
    // error_play_services_outdated_2.
    analytics.reportEvent("LOGIN", "Recover", "error_play_services_outdated_" + resultCode);
    showRecoverError();

    FragmentActivity activity = getActivity();
    // The resolution dialog needs a host activity, so it is skipped when the fragment is detached.
    if (activity != null) {
      GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
      googleAPI.showErrorDialogFragment(activity, resultCode, REQUEST_CODE);
    }
  }

  public class EmailTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
      if (editable != null) {
        String email = editable.toString();
        // Submit is enabled only for non-empty text. Typing "a" enables it, and deleting that
        // character disables it again.
        getBinding().submitButton.setEnabled(!email.isEmpty());
        if (!TextUtils.isEmpty(email)) {
          getBinding().clearButton.setVisibility(View.VISIBLE);
        } else {
          getBinding().clearButton.setVisibility(View.GONE);
        }
      }
    }
  }

}
