/*
 * Wraps the preferences store passed in at construction and exposes it, unchanged, as the final
 * config field.
 */
package app.telemetry;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import app.util2.PreferencesStore;

public final class ClientConfigHolder {

    @NonNull
    public final PreferencesStore config;

    @VisibleForTesting
    public ClientConfigHolder(@NonNull PreferencesStore preferencesStore) {
        this.config = preferencesStore;
    }
}
