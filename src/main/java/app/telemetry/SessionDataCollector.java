/*
 * Copies session details into a PreferencesStore: the session id and screen number from a
 * SessionInfo, then a user id read from SdkPreferences under the key "uid_config". The Context
 * constructor takes that store from the AnalyticsModule instance's settings, while the second
 * constructor accepts any store directly.
 */
package app.telemetry;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import app.strings.StringUtils;
import app.util2.DeveloperPreferenceKey;
import app.util2.PreferencesStore;

public final class SessionDataCollector {
    @NonNull
    public final SdkPreferences store;
    @NonNull
    public final PreferencesStore eventTracker;

    public SessionDataCollector(@NonNull Context context, @NonNull SdkPreferences store) {
        // The instance lookup is evaluated before the static settings are read.
        this(store, AnalyticsModule.getInstance(context).settings);
    }

    /**
     * Writes the two session values before calling cacheManager.update(), and reads the user id
     * only after that update has run.
     */
    public final void populateSession(@NonNull SessionInfo session, @NonNull CacheManager2 cacheManager) {
        int sessionId = session.getSessionId();
        eventTracker.putInt(DeveloperPreferenceKey.SESSION_ID, sessionId);
        int screenNumber = session.getScreenNumber();
        eventTracker.putInt(DeveloperPreferenceKey.SCREEN_NUMBER, screenNumber);
        cacheManager.update();
        SharedPrefs sharedPrefs = this.store;
        sharedPrefs.getClass();
        // The key goes through SharedPrefs.encodeKey before the lookup, and the default of null
        // means a missing entry is written as a null user id.
        String userId = !StringUtils.isBlank("uid_config") ? sharedPrefs.prefs.getString(SharedPrefs.encodeKey("uid_config"), null) : null;
        eventTracker.putString(DeveloperPreferenceKey.USER_ID, userId);
    }

    @VisibleForTesting
    public SessionDataCollector(@NonNull SdkPreferences store, @NonNull PreferencesStore eventTracker) {
        this.store = store;
        this.eventTracker = eventTracker;
    }
}
