/*
 * Chooses which project configuration applies and answers feature-flag queries against it.
 * projectConfiguration reads the god-mode developer preference and returns either the god-mode or
 * the production project from the loaded root config. isFeatureEnabled goes from the module to the
 * project configuration, then to Tracker.instance, then to a FeatureFlagLookup. It returns false
 * when any step in that chain gives null.
 */
package app.telemetry;

import com.solraren.android.internal.features.config.models.JsonConfig;

import logging.Logger;
import app.util2.DeveloperPreferenceKey;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectConfigKt {

  @androidx.annotation.Nullable
  public static final JsonConfig.ProjectConfiguration projectConfiguration(@androidx.annotation.NonNull AnalyticsModule analyticsModule) {
    Intrinsics.checkNotNullParameter(analyticsModule, "<this>");
    // settings and sessionTracker are read through the class, so the receiver passed in is used
    // only for the null check.
    boolean godMode =
      AnalyticsModule.settings.getBoolean(DeveloperPreferenceKey.CLIENT_MODE_GOD_MODE, false);
    JsonConfig.RootConfig rootConfig = AnalyticsModule.sessionTracker.rootConfig;
    // Until a root config is present, this returns null and nothing is logged.
    if (rootConfig != null) {
      Logger logger = new Logger("ConfigurationProjectChooser");
      Intrinsics.checkNotNullParameter(rootConfig, "rootConfig");
      if (godMode) {
        logger.log("God mode configuration being used");
        return rootConfig.projects.godMode;
      }
      logger.log("Production project configuration being used");
      return rootConfig.projects.production;
    }
    return null;
  }

  public static final boolean isFeatureEnabled(@androidx.annotation.Nullable AnalyticsModule analyticsModule, @androidx.annotation.NonNull String featureFlagName) {
    Intrinsics.checkNotNullParameter(featureFlagName, "featureFlagName");
    Boolean bool = Boolean.FALSE;
    if (analyticsModule != null) {
      JsonConfig.ProjectConfiguration projectConfiguration = projectConfiguration(analyticsModule);
      if (projectConfiguration != null) {
        Tracker featureFlags = Tracker.instance;
        FeatureFlagLookup featureFlagLookupInstance = featureFlags != null ? asFeatureFlags(featureFlags) : null;
        if (featureFlagLookupInstance != null) {
          // A null answer from the lookup keeps the FALSE default. For example, a flag the lookup
          // returns null for reports false.
          Boolean featureFlagEnabled = (Boolean) featureFlagLookupInstance.isFlagEnabled(projectConfiguration, featureFlagName);
          bool = featureFlagEnabled != null ? featureFlagEnabled : bool;
        }
      }
    }
    return bool;
  }

  @androidx.annotation.NonNull
  public static final FeatureFlagLookup asFeatureFlags(@androidx.annotation.NonNull Tracker tracker) {
    Intrinsics.checkNotNullParameter(tracker, "<this>");
    // A new lookup is created on every call and nothing is cached.
    return new FeatureFlagLookup(tracker);
  }
}
