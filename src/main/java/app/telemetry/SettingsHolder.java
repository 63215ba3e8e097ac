/*
 * Keeps the app storage passed at construction as its final settings field.
 */
package app.telemetry;

import androidx.annotation.NonNull;

public final class SettingsHolder {

    @NonNull
    public final AppStorage settings;

    public SettingsHolder(@NonNull AppStorage appStorage) {
        this.settings = appStorage;
    }
}
