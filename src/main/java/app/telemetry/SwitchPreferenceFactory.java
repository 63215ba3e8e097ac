/*
 * Wires a switch preference found in a preference fragment to a shared data store. It returns that
 * switch, or null when no preference with the resolved key exists.
 */
package app.telemetry;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchPreferenceFactory {
  @androidx.annotation.NonNull public final androidx.preference.PreferenceFragmentCompat fragment;
  @androidx.annotation.NonNull public final s9.g_2 dataStore;

  @androidx.annotation.Nullable
  public final SwitchPreferenceCompat createSwitchPreference(int resIdKey, boolean defaultValue) {
    // The resource id is resolved to its string and used as the lookup key.
    Preference preference = this.fragment.findPreference(this.fragment.getString(resIdKey));
    if (preference != null) {
      preference.q1(resIdKey);
    }
    if (preference != null) {
      preference.h1(this.dataStore);
    }
    // A null preference passes through the cast and null is returned. A preference of another type
    // throws ClassCastException here.
    SwitchPreferenceCompat switchPreferenceCompat = (SwitchPreferenceCompat) preference;
    if (switchPreferenceCompat != null) {
      s9.g_2 preferenceDataStore = this.dataStore;
      // The key string is resolved again and passed, with defaultValue, to the data store call
      // whose result goes to the switch.
      String string = this.fragment.getString(resIdKey);
      Intrinsics.checkNotNullExpressionValue(string, "preferenceFragment.getString(resIdKey)");
      switchPreferenceCompat.D1(preferenceDataStore.a(string, defaultValue));
    }
    return switchPreferenceCompat;
  }

  /**
   * The tracker is stored in a field of type s9.g_2, which means PerformanceTracker must be
   * assignable to that type.
   */
  public SwitchPreferenceFactory(@androidx.annotation.NonNull androidx.preference.PreferenceFragmentCompat preferenceFragment, @androidx.annotation.NonNull PerformanceTracker preferenceDataStore) {
    Intrinsics.checkNotNullParameter(preferenceFragment, "preferenceFragment");
    Intrinsics.checkNotNullParameter(preferenceDataStore, "preferenceDataStore");
    this.fragment = preferenceFragment;
    this.dataStore = preferenceDataStore;
  }
}
