/*
 * Builds the telemetry singletons and publishes them through static fields: a lifecycle tracker
 * over the Application, a preferences store, a config and a prefs listener built on that store, a
 * listener registry and a view manager. getInstance creates the instance only on its first call.
 * The static getters return the fields as they stand, so they hold null until a constructor has
 * run, and each direct construction overwrites them.
 */
package app.telemetry;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import log.LogConfig;
import logging.Logger;
import app.util2.PreferencesStore;

public final class AnalyticsModule {

    @VisibleForTesting
    @NonNull
    public static final Logger LOG = new Logger("SolrarenModule");
    @VisibleForTesting
    @Nullable
    public static AnalyticsModule instance;

    public static ActivityLifecycleTracker applicationHolder;
    public static AppConfig sessionTracker;
    public static SessionReplayPrefsListener eventTracker;
    public static ListenerRegistry viewTracker;
    public static PreferencesStore settings;
    public static ViewManager viewManager;

    public AnalyticsModule(@NonNull final Context context) {
        // The cast needs an Application; any other Context throws ClassCastException here.
        applicationHolder = new ActivityLifecycleTracker((Application)  context);

        // settings must be assigned before the next lines, because AppConfig, StartStopRules,
        // SessionReplayPrefsListener and LogConfig each read the field at construction, and moving
        // this later would hand them null.
        settings = new PreferencesStore(context);

        sessionTracker = new AppConfig(settings);
        eventTracker = new SessionReplayPrefsListener(settings,
           new StartStopRules((Application)context, settings, sessionTracker));
        viewTracker = new ListenerRegistry();

        // The LogConfig is not stored; only the work its constructor does is kept.
        new LogConfig(new LogConfig.Handler(), settings);
        viewManager = new ViewManager(context);

    }

    @NonNull
    public static ListenerRegistry getViewTracker() {
        return viewTracker;
    }

    @NonNull
    public static AnalyticsModule getInstance(@NonNull final Context context) {
        // Later calls ignore their context argument and return the first instance.
        if (instance == null) {
            instance = new AnalyticsModule(context);
        } else {
            LOG.warn("SolrarenModule was already initialized.");
        }
        return instance;
    }

    @NonNull
    public static AppConfig getSessionTracker() {
        return sessionTracker;
    }

    @NonNull
    public static ActivityLifecycleTracker getApplicationHolder() { return applicationHolder; }

    @NonNull
    public static PreferencesStore getSettings() {
        return settings;
    }

}
