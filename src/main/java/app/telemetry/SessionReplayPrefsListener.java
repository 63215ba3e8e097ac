/*
 * Registers itself with the given PreferencesStore on construction and turns developer-preference
 * changes into StartStopRules.update calls. The changed key picks the two flags: the force-start
 * key passes false, false; the screen-number key passes whether its stored int equals 1; six other
 * keys pass true, true; any other key is ignored.
 */
package app.telemetry;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import app.util2.DeveloperPreferenceKey;
import app.util2.PreferencesStore;

/**
 * React to relevant developer-preference for Session Replay:
 * trigger Session Replay start/stop rules.
 */
public final class SessionReplayPrefsListener implements PreferencesStore.Listener {
    @NotNull
    public final PreferencesStore preferencesStore;
    @NotNull
    public final StartStopRules startStopRules;

    public SessionReplayPrefsListener(
            @NotNull final PreferencesStore preferencesStore,
            @NotNull final StartStopRules startStopRules
    ) {
        this.preferencesStore = preferencesStore;
        this.startStopRules = startStopRules;
        // Both fields are assigned before registration, so a callback arriving right away sees
        // them set.
        preferencesStore.addListener(this);
    }

    @Override
    public void onPreferenceChanged(@NotNull final String key) {
        if (Intrinsics.areEqual(key, DeveloperPreferenceKey.SESSION_REPLAY_FORCE_START.keyName)) {
            startStopRules.update(false, false);
        } else if (Intrinsics.areEqual(key, DeveloperPreferenceKey.SCREEN_NUMBER.keyName)) {
            // Only a stored 1 turns the first flag on; 0, the passed default, and any other value
            // such as 2 give false.
            final boolean isOn = preferencesStore.getInt(DeveloperPreferenceKey.SCREEN_NUMBER, 0) == 1;
            startStopRules.update(isOn, false);
        } else {
            final boolean isRelevant =
                        Intrinsics.areEqual(key, DeveloperPreferenceKey.SESSION_ID.keyName)
                    ||  Intrinsics.areEqual(key, DeveloperPreferenceKey.RAW_CONFIGURATION_AS_JSON.keyName)
                    ||  Intrinsics.areEqual(key, DeveloperPreferenceKey.CLIENT_MODE_GOD_MODE.keyName)
                    ||  Intrinsics.areEqual(key, DeveloperPreferenceKey.TRACKING_ENABLE.keyName)
                    ||  Intrinsics.areEqual(key, DeveloperPreferenceKey.FORGET_ME.keyName)
                    ||  Intrinsics.areEqual(key, DeveloperPreferenceKey.LOCAL_SESSION_REPLAY_MODE.keyName);
            if (isRelevant) {
                startStopRules.update(true, true);
            }
        }
    }
}
