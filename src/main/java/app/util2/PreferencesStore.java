package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One private preferences file read and written by {@link DeveloperPreferenceKey}; every write
 * is reported to the registered listeners with the key's name.
 */
public class PreferencesStore {

    public interface Listener {
        void onPreferenceChanged(String key);
    }

    protected final SharedPreferences prefs;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public PreferencesStore(Context context) {
        this(context, "cs_preferences");
    }

    public PreferencesStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public int getInt(DeveloperPreferenceKey key, int defaultValue) {
        return prefs.getInt(key.keyName, defaultValue);
    }

    public String getString(DeveloperPreferenceKey key, String defaultValue) {
        return prefs.getString(key.keyName, defaultValue);
    }

    public boolean getBoolean(DeveloperPreferenceKey key, boolean defaultValue) {
        return prefs.getBoolean(key.keyName, defaultValue);
    }

    public void putInt(DeveloperPreferenceKey key, int value) {
        prefs.edit().putInt(key.keyName, value).apply();
        notifyChanged(key);
    }

    public void putString(DeveloperPreferenceKey key, String value) {
        prefs.edit().putString(key.keyName, value).apply();
        notifyChanged(key);
    }

    public void putBoolean(DeveloperPreferenceKey key, boolean value) {
        prefs.edit().putBoolean(key.keyName, value).apply();
        notifyChanged(key);
    }

    public void put(DeveloperPreferenceKey key, boolean value) {
        putBoolean(key, value);
    }

    private void notifyChanged(DeveloperPreferenceKey key) {
        for (Listener listener : listeners) {
            listener.onPreferenceChanged(key.keyName);
        }
    }
}
