/*
 * Supplies the app's trackers, loggers, push channel, campaign state and feature toggles, each
 * through its own no-argument accessor.
 */
package app.tracker;

import app.flags.FeatureToggles;

public interface AppComponent {

  CrashLogger exceptionLogger();

  EventTracker2 tagManagerLogger();

  EventTracker appTracker();

  PushChannel userActionsLogger();

  SdkTracker solraRenTracker();

  CampaignState campaignState();

  CustomEventTracker eventLogger();

  FacebookTracker facebookTracker();

  FeatureToggles consent();
}
