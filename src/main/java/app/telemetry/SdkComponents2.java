/*
 * Bundles the preferences store, app storage and Application given to the constructor with a
 * Logger that each instance creates for itself; it holds these references and has no behavior of
 * its own.
 */
package app.telemetry;

import android.app.Application;

import androidx.annotation.NonNull;

import logging.Logger;
import app.util2.PreferencesStore;

public final class SdkComponents2 {
    @NonNull
    public final Logger sink = new Logger();
    @NonNull
    public final PreferencesStore tracker;
    @NonNull
    public final AppStorage settings;
    @NonNull
    public final Application application;

    public SdkComponents2(@NonNull PreferencesStore tracker, @NonNull AppStorage settings, @NonNull Application application) {
        this.tracker = tracker;
        this.settings = settings;
        this.application = application;
    }
}
