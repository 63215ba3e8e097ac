/*
 * Writes GPP consent data into shared preferences through a PreferenceStore. It also keeps
 * keyTypes, a map from each managed preference key to INT_TYPE or STRING_TYPE, which decides how
 * that key is read back. registerDefaultKeys fills the map when an instance is built.
 * clearGppEntries and addStoredValuesTo both walk the map and skip any key that
 * ConsentValidator.isExcluded reports. addStoredValuesTo moves values out of preferences into a
 * JSONObject, and restoreValue writes one key from such an object back as a string.
 */
package app.consent4;

import android.content.Context;

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;

import app.tcf.PrefsValueWriter;

import validation.ConsentValidator;

import storage.PreferenceStore;
import storage.ProfileStore;

import java.util.HashMap;
import java.util.Map;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class GppDataStorage {

    // Value types of the stored preference keys
    public static final Integer
        INT_TYPE = 10,
        STRING_TYPE = 30;

    public PreferenceStore preferences;
    /**
     * Maps each key to its type tag. HashMap iteration order is unspecified, so the clearing and
     * copying loops visit keys in no fixed order.
     */
    public Map<String, Integer> keyTypes = new HashMap<>();
    /**
     * Kept for registerDefaultKeys, which builds a ProfileStore from it.
     */
    public Context context;

    public GppDataStorage(@NonNull Context context) {
        preferences = new PreferenceStore(context);
        // Must be set before registerDefaultKeys runs, because that method reads context; swapping
        // these two steps would hand null to ProfileStore.
        this.context = context;

        registerDefaultKeys();
    }

    /**
     * Writes the four header keys: the GPP string, a version fixed at 1, the section id list and
     * the current region section id. Each write is applied on its own, so the four keys are not
     * committed as one edit.
     */
    public void saveGppData(@NonNull String gppString, @NonNull String gppSectionIds, String gppSid) {
        OTLogger.a(3, "GppDataStorage", "Saving Gpp data to default Shared Preferences");
        OTLogger.a(3, "OneTrust", "Gpp string: " + gppString);
        PrefsValueWriter.writeString(preferences.sharedPreferences, "IABGPP_HDR_GppString", gppString);

        OTLogger.a(3, "GppDataStorage", "Gpp version: 1");
        preferences.sharedPreferences.edit().putInt("IABGPP_HDR_Version", 1).apply();

        OTLogger.a(3, "GppDataStorage", "Gpp Section Ids: " + gppSectionIds);
        preferences.sharedPreferences.edit().putString("IABGPP_HDR_Sections", gppSectionIds).apply();

        OTLogger.a(3, "GppDataStorage", "Gpp current region section id: " + gppSid);
        PrefsValueWriter.writeString(preferences.sharedPreferences, "IABGPP_GppSID", gppSid);
    }

    public void clearGppEntries(){
        // A map emptied elsewhere is refilled first, so the default keys are still removed.
        if(keyTypes.isEmpty()) registerDefaultKeys();
        if(keyTypes.keySet().isEmpty()) return;

        for(String key : keyTypes.keySet()){
            if(!ConsentValidator.isExcluded(key)) preferences.remove(key);
        }
    }

    /**
     * Adds entries with put, so a second call overwrites tags but never removes a key. The
     * non-standard TCF EU v2 key depends on the profile at call time, so a later call can leave
     * both variants in the map.
     */
    public final void registerDefaultKeys() {
        keyTypes.put("IABGPP_HDR_GppString", STRING_TYPE);
        keyTypes.put("IABGPP_HDR_Version", INT_TYPE);

        keyTypes.put("IABGPP_HDR_Sections", STRING_TYPE);
        keyTypes.put("IABGPP_GppSID", STRING_TYPE);

        keyTypes.put("IABGPP_2_String", STRING_TYPE);
        keyTypes.put("IABGPP_6_String", STRING_TYPE);
        keyTypes.put("IABGPP_7_String", STRING_TYPE);
        keyTypes.put("IABGPP_8_String", STRING_TYPE);
        keyTypes.put("IABGPP_9_String", STRING_TYPE);
        keyTypes.put("IABGPP_10_String", STRING_TYPE);
        keyTypes.put("IABGPP_12_String", STRING_TYPE);
        keyTypes.put("IABGPP_11_String", STRING_TYPE);

        // tcfeuv2
        keyTypes.put("IABGPP_TCFEU2_CmpSdkID", INT_TYPE);
        keyTypes.put("IABGPP_TCFEU2_CmpSdkVersion", INT_TYPE);
        keyTypes.put("IABGPP_TCFEU2_PolicyVersion", INT_TYPE);
        keyTypes.put("IABGPP_TCFEU2_gdprApplies", INT_TYPE);
        keyTypes.put("IABGPP_TCFEU2_PublisherCC", STRING_TYPE);
        keyTypes.put("IABGPP_TCFEU2_PurposeOneTreatment", INT_TYPE);
        // Only one of UseNonStandardTexts or UseNonStandardStacks is tracked, chosen from the
        // stored profile, so the other is neither cleared nor copied by this class.
        if(new ProfileStore(context).isNonStandardTexts()) {
            keyTypes.put("IABGPP_TCFEU2_UseNonStandardTexts", INT_TYPE);
        } else {
            keyTypes.put("IABGPP_TCFEU2_UseNonStandardStacks", INT_TYPE);
        }
        keyTypes.put("IABGPP_TCFEU2_VendorConsents", STRING_TYPE);
        keyTypes.put("IABGPP_TCFEU2_VendorLegitimateInterests", STRING_TYPE);
        keyTypes.put("IABGPP_TCFEU2_PurposeConsents", STRING_TYPE);
        keyTypes.put("IABGPP_TCFEU2_PurposeLegitimateInterests", STRING_TYPE);
        keyTypes.put("IABGPP_TCFEU2_SpecialFeaturesOptIns", STRING_TYPE);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions", STRING_TYPE);
        keyTypes.put("IABGPP_TCFEU2_PublisherConsent", STRING_TYPE);
        keyTypes.put("IABGPP_TCFEU2_PublisherLegitimateInterests", STRING_TYPE);
        keyTypes.put("IABGPP_TCFEU2_PublisherCustomPurposesConsents", STRING_TYPE);
        keyTypes.put("IABGPP_TCFEU2_PublisherCustomPurposesLegitimateInterests", STRING_TYPE);

        //PublisherRestrictions
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions1", STRING_TYPE);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions2", STRING_TYPE);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions3", STRING_TYPE);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions4", STRING_TYPE);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions5", STRING_TYPE);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions6", STRING_TYPE);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions7", STRING_TYPE);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions8", STRING_TYPE);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions9", STRING_TYPE);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions10", STRING_TYPE);

        // uspv1
        keyTypes.put("IABGPP_USP1_Version", INT_TYPE);
        keyTypes.put("IABGPP_USP1_Notice", STRING_TYPE);
        keyTypes.put("IABGPP_USP1_OptOut", STRING_TYPE);
        keyTypes.put("IABGPP_USP1_LSPACovered", STRING_TYPE);
    }

    /**
     * Does nothing when the key is absent. Otherwise the value goes to
     * PrefsValueWriter.writeString in its optString form, whatever its tag in keyTypes; a JSON
     * number 1 is passed as "1".
     */
    public final void restoreValue(@NonNull JSONObject json, @NonNull String key){

        if(json.has(key)){
            PrefsValueWriter.writeString(preferences.sharedPreferences, key, json.optString(key));
        }
    }

    /**
     * Moves each non-excluded key from preferences into target. A present key is read with the
     * getter that matches its tag and put under the same name. It is then removed whether it was
     * present or not. JSONObject.put overwrites any value target already holds under that name.
     */
    public final void addStoredValuesTo(JSONObject target) throws JSONException {

        for(String key : keyTypes.keySet()){
            if(!ConsentValidator.isExcluded(key)) {
                Integer type = keyTypes.get(key);

                // The contains check means an absent key adds nothing to target rather than a
                // default value.
                if(INT_TYPE.equals(type) && preferences.sharedPreferences.contains(key)) {
                    target.put(key, preferences.getInt(key));
                }

                if(STRING_TYPE.equals(type) && preferences.sharedPreferences.contains(key)) {
                    target.put(key, preferences.getString(key));
                }

                // Runs for every non-excluded key, even one that had no stored value.
                preferences.remove(key);
            }
        }
    }
}
