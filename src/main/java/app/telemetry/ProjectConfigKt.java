package app.telemetry;

import com.solraren.android.internal.features.config.models.JsonConfig;

import ph.Logger;
import app.util2.DeveloperPreferenceKey;

import xt.k0_2;

public final class ProjectConfigKt {

  /**
   * Returns null until a root config has been loaded; the developer god-mode setting, off by
   * default, picks the god-mode project instead of production.
   */
  @if1.m_2
  public static final JsonConfig.ProjectConfiguration projectConfiguration(@if1.l_2 AnalyticsModule analyticsModule) {
    k0_2.p(analyticsModule, "<this>");
    boolean godMode =
      AnalyticsModule.settings.getBoolean(DeveloperPreferenceKey.CLIENT_MODE_GOD_MODE, false);
    JsonConfig.RootConfig rootConfig = AnalyticsModule.sessionTracker.rootConfig;
    if (rootConfig != null) {
      Logger logger = new Logger("ConfigurationProjectChooser");
      k0_2.p(rootConfig, "rootConfig");
      if (godMode) {
        logger.log("God mode configuration being used");
        return rootConfig.projects.godMode;
      }
      logger.log("Production project configuration being used");
      return rootConfig.projects.production;
    }
    return null;
  }

  /**
   * Defaults to false whenever the module, the project config, the tracker or the flag's value is
   * missing.
   */
  public static final boolean isFeatureEnabled(@if1.m_2 AnalyticsModule analyticsModule, @if1.l_2 String featureFlagName) {
    k0_2.p(featureFlagName, "featureFlagName");
    Boolean bool = Boolean.FALSE;
    if (analyticsModule != null) {
      JsonConfig.ProjectConfiguration projectConfiguration = projectConfiguration(analyticsModule);
      if (projectConfiguration != null) {
        Tracker featureFlags = Tracker.instance;
        FeatureFlagLookup featureFlagLookupInstance = featureFlags != null ? asFeatureFlags(featureFlags) : null;
        if (featureFlagLookupInstance != null) {
          Boolean featureFlagEnabled = (Boolean) featureFlagLookupInstance.isFlagEnabled(projectConfiguration, featureFlagName);
          bool = featureFlagEnabled != null ? featureFlagEnabled : bool;
        }
      }
    }
    return bool;
  }

  @if1.l_2
  public static final FeatureFlagLookup asFeatureFlags(@if1.l_2 Tracker tracker) {
    k0_2.p(tracker, "<this>");
    return new FeatureFlagLookup(tracker);
  }
}
