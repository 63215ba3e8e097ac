/*
 * Landing screen with login, register and privacy buttons. onCreate reads an optional authCode
 * argument, and both navigation methods append it to their route. Each navigation method first
 * disables the opposite button, and onResume enables both again. Navigation and the privacy link
 * each report an analytics event with "landing" as the first argument; for the privacy link, the
 * outcome decides the third argument.
 */
package auth.landing;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.fragment.HashBindingFragment;

import app.tracker.EventTracker;

import auth.landing.binding.LandingBinding;

import logging.Logger;

import navigation.defaults.NavOptionDefaults;
import androidx.navigation.NavOptions;

import remoteconfig.RemoteConfigProvider;

import app.tcf.Builders;

public class LandingFragment extends HashBindingFragment<LandingBinding> {

  public static final String AUTH_CODE_KEY = "authCode";

  public final EventTracker analytics;
  public final RemoteConfigProvider linkResolver;
  /**
   * Filled in onCreate, which runs before the view and its click listeners exist, so both
   * navigation methods see the argument value by the time a button is clicked.
   */
  public String authCode = "";

  public LandingFragment(
      EventTracker analytics,
      RemoteConfigProvider linkResolver) {
    super(LandingBinding::inflate);
    this.analytics = analytics;
    this.linkResolver = linkResolver;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Bundle args = getArguments();
    if (args != null) {
      // Stays empty when no arguments were given, and nothing is then appended to the
      // route.
      authCode = args.getString(AUTH_CODE_KEY, "");
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-enables both buttons, because each navigation method disables the other one and coming
    // back to this screen must leave both usable.
    getBinding().loginButton.setEnabled(true);
    getBinding().registerButton.setEnabled(true);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    getBinding().registerButton.setOnClickListener(this::onRegisterClick);
    getBinding().loginButton.setOnClickListener(this::navigateToLogin);
    getBinding().privacyButton.setVisibility(View.VISIBLE);
    getBinding().privacyButton.setOnClickListener(this::onPrivacyClick);
  }

  private void onRegisterClick(View v) {
    navigateToRegister();
  }

  private void onPrivacyClick(View v) {
    openPrivacyPolicy();
  }

  public final void openPrivacyPolicy() {
    // A null URL means no privacy link is configured; it is reported as missing_link and nothing
    // is opened.
    String privacyPolicyUrl = linkResolver.getNamespace("link").getString("privacy");
    if (privacyPolicyUrl != null) {
      try {
        final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl));
        startActivity(browserIntent);

        // Reached only if startActivity did not throw, so success is reported only after the
        // browser intent was dispatched.
        analytics.reportEvent("landing", "privacy_policy", null);
      } catch (ActivityNotFoundException e) {
        Logger.instance.logError(e);
        analytics.reportEvent("landing", "privacy_policy", "missing_browser");
      }
    } else {
      analytics.reportEvent("landing", "privacy_policy", "missing_link");
    }
  }

  public final void navigateToLogin(View view) {
    // Disabled before the activity check, so if the activity is gone or finishing, the register
    // button stays off until the next onResume.
    getBinding().registerButton.setEnabled(false);

    final Activity activity = getActivity();
    if (activity != null && !activity.isFinishing()) {
      analytics.reportEvent("landing", "landing_login", null);
      final NavOptions.Builder argsBuilder = new NavOptions.Builder();
      NavOptionDefaults.apply(argsBuilder);

      // With authCode "abc" the route becomes "unlogged/login?authCode=abc"; with the default
      // empty value it ends in "authCode=".
      NavHostFragment.findNavController(this).navigate(
          Builders.of("unlogged/login?authCode=").append(authCode).toString(),
          argsBuilder.build()
      );
    }
  }

  public final void navigateToRegister() {
    getBinding().loginButton.setEnabled(false);

    final Activity activity = getActivity();
    if (activity != null && !activity.isFinishing()) {
      analytics.reportEvent("landing", "landing_regform_start", null);
      final NavOptions.Builder argsBuilder = new NavOptions.Builder();
      NavOptionDefaults.apply(argsBuilder);
      // Same flow as navigateToLogin, but with the register route and event name, and the login
      // button disabled instead.
      NavHostFragment.findNavController(this).navigate(
          Builders.of("unlogged/register?authCode=").append(authCode).toString(),
          argsBuilder.build()
      );
    }
  }
}
