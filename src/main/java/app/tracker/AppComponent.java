package app.tracker;

import app.flags.FeatureToggles;

/**
 * Gives access to the tracker and config objects shared across the app.
 */
public interface AppComponent {

  CrashLogger getSession();

  EventTracker2 getEventTracker();

  EventTracker getAnalytics();

  PushChannel getPushChannel();

  SdkTracker getDiagnostics();

  CampaignState getPreferences();

  CustomEventTracker getCustomEvents();

  FacebookTracker getNavigation();

  FeatureToggles getConfig();
}
