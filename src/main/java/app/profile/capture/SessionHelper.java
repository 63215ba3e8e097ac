package app.profile.capture;

import android.content.SharedPreferences;

import java.util.function.Supplier;

/**
 * The thematic announce draft left in its own preferences file; cleared at logout.
 */
public class SessionHelper {
    private final Supplier<SharedPreferences> preferences;

    public SessionHelper(Supplier<SharedPreferences> preferences) {
        this.preferences = preferences;
    }

    public void clear() {
        preferences.get().edit().clear().apply();
    }
}
