/*
 * Wraps a SharedPreferences file whose keys are stored encoded: each accessor passes the caller's
 * key through encodeKey, so entries can only be found again through this class. Writes use an
 * editor and apply, which updates memory at once and saves in the background. Empty keys are
 * skipped by the puts, and getBoolean returns its default for them; remove does not check, so an
 * empty key is still encoded and removed.
 */
package app.telemetry;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.StringUtils;

public class SharedPrefs {
  @androidx.annotation.VisibleForTesting @NonNull public final SharedPreferences prefs;

  public SharedPrefs(@NonNull Context context, @NonNull String preferenceName) {
    // MODE_PRIVATE keeps the file readable only by this app.
    this.prefs = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
  }

  public final void putInt(@NonNull String key, int value) {
    if (StringUtils.isEmpty(key)) return;
    SharedPreferences.Editor ed = prefs.edit();
    String encodedKey = encodeKey(key);
    ed.putInt(encodedKey, value);
    ed.apply();
  }

  public final void putString(@NonNull String key, @Nullable String value) {
    if (StringUtils.isEmpty(key)) return;
    SharedPreferences.Editor ed = prefs.edit();
    ed.putString(encodeKey(key), value);
    ed.apply();
  }

  public final boolean getBoolean(@NonNull String key, boolean defaultValue) {
    if (StringUtils.isEmpty(key)) return defaultValue;
    return prefs.getBoolean(encodeKey(key), defaultValue);
  }

  public final void remove(@NonNull String key) {
    SharedPreferences.Editor ed = prefs.edit();
    ed.remove(encodeKey(key));
    ed.apply();
  }

  public final void putBoolean(@NonNull String key, boolean value) {
    if (StringUtils.isEmpty(key)) return;
    SharedPreferences.Editor ed = prefs.edit();
    ed.putBoolean(encodeKey(key), value);
    ed.apply();
  }

  public final void putLastEventTimestamp(long value) {
    if (StringUtils.isEmpty("last_event_timestamp")) return;
    SharedPreferences.Editor ed = prefs.edit();
    String encodedKey = encodeKey("last_event_timestamp");
    // The timestamp is stored as a long under the encoded fixed key, so it must be read back with
    // getLong on that same encoded key.
    ed.putLong(encodedKey, value);
    ed.apply();
  }

  /** Maps a preference key to the key under which its value is stored. */
  @Nullable
  public static String encodeKey(String key) {
    Md5Hash md5Hash = new Md5Hash(key);
    return md5Hash.hash;
  }
}
