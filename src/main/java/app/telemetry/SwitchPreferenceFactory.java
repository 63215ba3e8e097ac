package app.telemetry;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import xt.k0_2;

/**
 * Binds a switch preference in the fragment to the data store and sets its checked state from
 * stored values.
 */
public final class SwitchPreferenceFactory {
  @if1.l_2 public final androidx.preference.f_2 fragment;
  @if1.l_2 public final s9.g_2 dataStore;

  /**
   * Returns null when the fragment has no preference for the key's string; a preference of another
   * type fails the cast.
   */
  @if1.m_2
  public final SwitchPreferenceCompat createSwitchPreference(int resIdKey, boolean defaultValue) {
    Preference preference = this.fragment.W0(this.fragment.getString(resIdKey));
    if (preference != null) {
      preference.q1(resIdKey);
    }
    if (preference != null) {
      preference.h1(this.dataStore);
    }
    SwitchPreferenceCompat switchPreferenceCompat = (SwitchPreferenceCompat) preference;
    if (switchPreferenceCompat != null) {
      s9.g_2 preferenceDataStore = this.dataStore;
      String string = this.fragment.getString(resIdKey);
      k0_2.o(string, "preferenceFragment.getString(resIdKey)");
      // The stored value is read through the data store, using defaultValue when nothing is
      // stored.
      switchPreferenceCompat.D1(preferenceDataStore.a(string, defaultValue));
    }
    return switchPreferenceCompat;
  }

  public SwitchPreferenceFactory(@if1.l_2 androidx.preference.f_2 preferenceFragment, @if1.l_2 PerformanceTracker preferenceDataStore) {
    k0_2.p(preferenceFragment, "preferenceFragment");
    k0_2.p(preferenceDataStore, "preferenceDataStore");
    this.fragment = preferenceFragment;
    this.dataStore = preferenceDataStore;
  }
}
