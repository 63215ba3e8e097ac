/*
 * Moves consent-related keys between the app's default shared preferences and a per-profile
 * preferences file. The per-profile file name is a fixed prefix followed by the lowercased profile
 * id passed through ProfileIdResolver. backupDefaultPreferences copies default values into the
 * profile file and can also stage their removal from the defaults. restoreDefaultPreferences
 * copies them back and removes nothing. copyConsentKeys handles a fixed key list and hands
 * registry-driven keys to copyGppKeys; both only stage edits, so the caller must call apply on
 * each editor. backupDataSafely wraps the backup so that an exception is logged instead of thrown.
 */
package app.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;

import app.tcf.Builders;
import app.tcf.ErrorLogHelper;
import app.tcf.LogHelper;
import app.tcf.Strings;

import app.consent4.GppDataStorage;

import app.util.ConsentValidator;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

public class DefaultPreferenceHelper {
  /**
   * Used to open both preference stores, and on each call to build a ProfileIdResolver and a
   * GppDataStorage.
   */
  public final Context context;

  // Copies the IAB consent keys from the source preferences into the editor and, when given, removes them via the second editor.
  public final void copyConsentKeys(@NonNull SharedPreferences source, @NonNull SharedPreferences.Editor target, @Nullable SharedPreferences.Editor sourceEditor) {
    // Each block checks contains first, so an absent key stays absent in the target rather than
    // being written with the -1 or empty-string fallback. Removal is only staged on sourceEditor,
    // so the source keeps its values until that editor is applied.
    if (source.contains("IABUSPrivacy_String")) {
      target.putString("IABUSPrivacy_String", source.getString("IABUSPrivacy_String", ""));
      if (sourceEditor != null) {
        sourceEditor.remove("IABUSPrivacy_String");
      }
    }

    if (source.contains("IABTCF_CmpSdkID")) {
      // Integer keys are read with getInt, and SharedPreferences throws ClassCastException if a
      // key was stored with another type.
      target.putInt("IABTCF_CmpSdkID", source.getInt("IABTCF_CmpSdkID", -1));
      if (sourceEditor != null) {
        sourceEditor.remove("IABTCF_CmpSdkID");
      }
    }

    if (source.contains("IABTCF_CmpSdkVersion")) {
      target.putInt("IABTCF_CmpSdkVersion", source.getInt("IABTCF_CmpSdkVersion", -1));
      if (sourceEditor != null) {
        sourceEditor.remove("IABTCF_CmpSdkVersion");
      }
    }

    if (source.contains("IABTCF_PolicyVersion")) {
      target.putInt("IABTCF_PolicyVersion", source.getInt("IABTCF_PolicyVersion", -1));
      if (sourceEditor != null) {
        sourceEditor.remove("IABTCF_PolicyVersion");
      }
    }

    if (source.contains("IABTCF_gdprApplies")) {
      target.putInt("IABTCF_gdprApplies", source.getInt("IABTCF_gdprApplies", -1));
      if (sourceEditor != null) {
        sourceEditor.remove("IABTCF_gdprApplies");
      }
    }

    if (source.contains("IABTCF_PurposeOneTreatment")) {
      target.putInt("IABTCF_PurposeOneTreatment", source.getInt("IABTCF_PurposeOneTreatment", -1));
      if (sourceEditor != null) {
        sourceEditor.remove("IABTCF_PurposeOneTreatment");
      }
    }

    if (source.contains("IABTCF_PublisherCC")) {
      target.putString("IABTCF_PublisherCC", source.getString("IABTCF_PublisherCC", ""));
      if (sourceEditor != null) {
        sourceEditor.remove("IABTCF_PublisherCC");
      }
    }

    if (source.contains("IABTCF_PublisherCC")) {
      target.putString("IABTCF_PublisherCC", source.getString("IABTCF_PublisherCC", ""));
      if (sourceEditor != null) {
        sourceEditor.remove("IABTCF_PublisherCC");
      }
    }

    if (source.contains("IABTCF_TCString")) {
      target.putString("IABTCF_TCString", source.getString("IABTCF_TCString", ""));
      if (sourceEditor != null) {
        sourceEditor.remove("IABTCF_TCString");
      }
    }

    if (source.contains("IABTCF_VendorConsents")) {
      target.putString("IABTCF_VendorConsents", source.getString("IABTCF_VendorConsents", ""));
      if (sourceEditor != null) {
        sourceEditor.remove("IABTCF_VendorConsents");
      }
    }

    if (source.contains("IABTCF_VendorLegitimateInterests")) {
      target.putString("IABTCF_VendorLegitimateInterests", source.getString("IABTCF_VendorLegitimateInterests", ""));
      if (sourceEditor != null) {
        sourceEditor.remove("IABTCF_VendorLegitimateInterests");
      }
    }

    if (source.contains("IABTCF_PurposeConsents")) {
      target.putString("IABTCF_PurposeConsents", source.getString("IABTCF_PurposeConsents", ""));
      if (sourceEditor != null) {
        sourceEditor.remove("IABTCF_PurposeConsents");
      }
    }

    if (source.contains("IABTCF_PurposeLegitimateInterests")) {
      target.putString("IABTCF_PurposeLegitimateInterests", source.getString("IABTCF_PurposeLegitimateInterests", ""));
      if (sourceEditor != null) {
        sourceEditor.remove("IABTCF_PurposeLegitimateInterests");
      }
    }

    if (source.contains("IABTCF_SpecialFeaturesOptIns")) {
      target.putString("IABTCF_SpecialFeaturesOptIns", source.getString("IABTCF_SpecialFeaturesOptIns", ""));
      if (sourceEditor != null) {
        sourceEditor.remove("IABTCF_SpecialFeaturesOptIns");
      }
    }

    if (source.contains("IABTCF_PublisherConsent")) {
      target.putString("IABTCF_PublisherConsent", source.getString("IABTCF_PublisherConsent", ""));
      if (sourceEditor != null) {
        sourceEditor.remove("IABTCF_PublisherConsent");
      }
    }

    if (source.contains("IABTCF_PublisherLegitimateInterests")) {
      target.putString("IABTCF_PublisherLegitimateInterests", source.getString("IABTCF_PublisherLegitimateInterests", ""));
      if (sourceEditor != null) {
        sourceEditor.remove("IABTCF_PublisherLegitimateInterests");
      }
    }

    if (source.contains("IABTCF_PublisherCustomPurposesConsents")) {
      target.putString("IABTCF_PublisherCustomPurposesConsents", source.getString("IABTCF_PublisherCustomPurposesConsents", ""));
      if (sourceEditor != null) {
        sourceEditor.remove("IABTCF_PublisherCustomPurposesConsents");
      }
    }

    if (source.contains("IABTCF_PublisherCustomPurposesLegitimateInterests")) {
      target.putString("IABTCF_PublisherCustomPurposesLegitimateInterests", source.getString("IABTCF_PublisherCustomPurposesLegitimateInterests", ""));
      if (sourceEditor != null) {
        sourceEditor.remove("IABTCF_PublisherCustomPurposesLegitimateInterests");
      }
    }

    if (source.contains("IABTCF_AddtlConsent")) {
      target.putString("IABTCF_AddtlConsent", source.getString("IABTCF_AddtlConsent", ""));
      if (sourceEditor != null) {
        sourceEditor.remove("IABTCF_AddtlConsent");
      }
    }

    // Publisher restriction keys are numbered 1 through 11, from IABTCF_PublisherRestrictions1 to
    // IABTCF_PublisherRestrictions11; a key with a higher number is not copied.
    for(int i = 1; i <= 11; ++i) {
      String key = Strings.concat("IABTCF_PublisherRestrictions", String.valueOf(i));
      if (source.contains(key)) {
        target.putString(key, source.getString(key, ""));
        if (sourceEditor != null) {
          sourceEditor.remove(key);
        }
      }
    }

    // Registry keys are copied through the same two editors, so their removals are applied
    // together with those of the fixed keys.
    copyGppKeys(source, target, sourceEditor);
    if (source.contains("IABTCF_UseNonStandardStacks")) {
      target.putInt("IABTCF_UseNonStandardStacks", source.getInt("IABTCF_UseNonStandardStacks", -1));
      if (sourceEditor != null) {
        sourceEditor.remove("IABTCF_UseNonStandardStacks");
      }
    }

    if (source.contains("IABTCF_UseNonStandardTexts")) {
      target.putInt("IABTCF_UseNonStandardTexts", source.getInt("IABTCF_UseNonStandardTexts", -1));
      if (sourceEditor != null) {
        sourceEditor.remove("IABTCF_UseNonStandardTexts");
      }
    }
  }

  @VisibleForTesting
  public void restoreDefaultPreferences(@NonNull String profileId, boolean restore) {
    // When restore is false, nothing is read or written.
    if (restore) {
      LogHelper.log("Restore of default shared preference data, profile id = ", profileId, 3, "DefaultSPHelper");
      SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
      // Locale.US makes the lowercasing independent of the device language, so backup and restore
      // derive the same file name for an id that differs only in case.
      String lower = profileId.toLowerCase(Locale.US);
      String prefName = Builders.builderOf("com.onetrust.otpublishers.headless.preference.OTT_USER_").append(new ProfileIdResolver(context).resolve(lower)).toString();
      // Mode 0 is MODE_PRIVATE.
      SharedPreferences profilePrefs = context.getSharedPreferences(prefName, 0);
      SharedPreferences.Editor editor = defaultPrefs.edit();
      // Passing null as the remove editor leaves the profile file unchanged after a restore.
      copyConsentKeys(profilePrefs, editor, null);
      copyGppKeys(profilePrefs, editor, null);
      // apply updates the in-memory preferences at once and writes to disk in the background.
      editor.apply();
    }
  }

  @VisibleForTesting
  public void backupDefaultPreferences(@Nullable String profileId, boolean backup, boolean clearSource) {
    // A null or empty id stops the method before any preference file is opened.
    if (profileId == null || ConsentValidator.isNullOrEmpty(profileId)) {
      OTLogger.a(3, "DefaultSPHelper", "backupData called with empty currentActiveProfileId, back up failed.");
      return;
    }

    boolean backupFlag = backup;
    if (backupFlag) {
      OTLogger.a(3, "DefaultSPHelper", "Taking backup of default shared preference data, profile id = " + profileId);
      OTLogger.a(3, "DefaultSPHelper", "Clearing default shared preference keys after the back up completes. Flag = " + clearSource);
      SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
      String lower = profileId.toLowerCase(Locale.US);
      String prefName = Builders.builderOf("com.onetrust.otpublishers.headless.preference.OTT_USER_").append(new ProfileIdResolver(context).resolve(lower)).toString();
      SharedPreferences.Editor backupEditor = context.getSharedPreferences(prefName, 0).edit();
      SharedPreferences.Editor defaultEditor = null;
      // An editor for the defaults is created only when clearSource is set, and that is the only
      // case in which copied keys are staged for removal.
      if (clearSource) {
        defaultEditor = defaultPrefs.edit();
      }

      copyConsentKeys(defaultPrefs, backupEditor, defaultEditor);
      // The backup editor is applied before the removals, so the profile file holds the values
      // before the defaults lose them.
      backupEditor.apply();
      if (defaultEditor != null) {
        defaultEditor.apply();
      }
    }
  }

  public DefaultPreferenceHelper(@NonNull Context context) {
    this.context = context;
  }

  // Copies the GPP keys, reading each one as an int or a string according to its registered type.
  public final void copyGppKeys(@NonNull SharedPreferences source, @NonNull SharedPreferences.Editor target, @Nullable SharedPreferences.Editor sourceEditor) {
    // A new GppDataStorage is built on each call to obtain its map from key to value type.
    Map<String, Integer> keyTypes = (new GppDataStorage(context)).keyTypes;
    if (keyTypes.keySet().isEmpty()) {
      return;
    }

    // Keys with a null or empty name are skipped. A key whose type is null or matches neither
    // INT_TYPE nor STRING_TYPE is never copied. Objects.equals compares the boxed Integers by
    // value and does not throw on null.
    for(String key : keyTypes.keySet()) {
      if (!ConsentValidator.isNullOrEmpty(key)) {
        Integer type = keyTypes.get(key);
        if (Objects.equals(type, GppDataStorage.INT_TYPE)) {
          if (source.contains(key)) {
            target.putInt(key, source.getInt(key, -1));
            if (sourceEditor != null) {
              sourceEditor.remove(key);
            }
          }
        } else if (Objects.equals(type, GppDataStorage.STRING_TYPE) && source.contains(key)) {
          target.putString(key, source.getString(key, ""));
          if (sourceEditor != null) {
            sourceEditor.remove(key);
          }
        }
      }
    }

  }

  /**
   * Catches any Exception raised during the backup and logs it at level 6 under OTSDKExceptions,
   * so the caller never sees a failure.
   */
  public void backupDataSafely(@Nullable String profileId, boolean backup, boolean clearSource) {
    try {
      backupDefaultPreferences(profileId, backup, clearSource);
    } catch (Exception e) {
      ErrorLogHelper.log(e, Builders.builderOf("Error on backupDataWithExceptionHandling,Error = "), 6, "OTSDKExceptions");
    }

  }

}
