/*
 * Copies TC consent data cached in a synced consent profile into shared preferences.
 * saveTcStringV2 is the entry point: it looks up the sync group named by OT_SYNC_GROUP_ID among
 * the groups from getProfileSyncGroups and writes each decoded TC field under IABTCF_ or
 * IABGPP_TCFEU2_ keys. It then calls updateVendorStatus and saveConsentablePurposes to turn the
 * vendor and purpose bit strings into stored JSON, and finally calls syncCultureGroups. digitAt
 * and putPurposeDigits treat each bit string as 1-based digit positions, so a vendor or purpose id
 * is read directly as an index. When the config enables it, the group's additional-consent string
 * separately rewrites each saved vendor's consent flag.
 */
package app.tcf;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;

import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import groups.GroupSyncChecker;
import app.profile.ProfileIdResolver;
import storage.PrefsCopier;
import storage.ProfilePreferences;
import storage.ProfileStore;
import storage.UserPrefs;
import utils.ConsentValidator;
import utils.JsonUtils;

public class TcStringSaver {
    public final Context context;
    /**
     * Default app preferences: saveTcStringV2 writes the TC fields here and reads the previously
     * stored IABTCF_TCString from here.
     */
    public final SharedPreferences defaultPrefs;
    public final ProfileStore profileStore;
    /**
     * Preferences of the OTT_DEFAULT_USER user; updateVendorStatus and saveConsentablePurposes
     * write their JSON through its editor.
     */
    public final UserPrefs userPrefs;

    public TcStringSaver(@NonNull Context context) {
        this.context = context;
        this.profileStore = new ProfileStore(context);
        this.userPrefs = new UserPrefs(context, "OTT_DEFAULT_USER");
        this.defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Writes one entry for each position from firstIndex to lastIndex inclusive, keyed by the
     * position as a string and valued by digitAt. Example: consentString "101", firstIndex 1,
     * stringLength 3, lastIndex 5 gives {"1":1,"2":0,"3":1,"4":0,"5":0}. Positions past the string
     * length still get a key, with value 0.
     */
    public static void putPurposeDigits(@Nullable String consentString, JSONObject target, int firstIndex,
            int stringLength, int lastIndex) throws JSONException {
        for (int i = firstIndex; i <= lastIndex; i++) {
            target.put(String.valueOf(i), digitAt(consentString, i, stringLength));
        }
    }

    /**
     * Returns the digit at the 1-based position index. It returns 0 when the string is null or
     * empty, when index is below 1, or when index is beyond stringLength. Callers pass -1 as
     * stringLength for an empty string, so every lookup then yields 0. Example: for "0110", index
     * 2 reads charAt(1) and returns 1; index 5 with length 4 returns 0.
     */
    public static int digitAt(@Nullable String consentString, int index, int stringLength) {
        if (consentString != null && !ConsentValidator.isNullOrEmpty(consentString) && index > 0
                && index <= stringLength) {
            // A character that is not a decimal digit makes Integer.parseInt throw
            // NumberFormatException, which neither this method nor any caller in this class
            // catches.
            return Integer.parseInt(String.valueOf(consentString.charAt(index - 1)));
        }
        return 0;
    }

    /**
     * Overwrites vendor[field] with the digit at position vendorIndex of consentString and reports
     * whether the value changed. Example: stored consent 0, vendor id 5 and string "00001" give 1,
     * which is written, and the method returns true.
     */
    public static boolean updateVendorField(@Nullable String consentString, int stringLength, @NonNull JSONObject vendor,
            int vendorIndex, @NonNull String field) throws JSONException {
        // optInt yields -1 when the field is missing or not numeric. Vendors without the field, or
        // already holding a negative value, are therefore left alone and never counted as changed.
        int existing = vendor.optInt(field, -1);
        if (existing < 0) {
            return false;
        }
        int parsed = digitAt(consentString, vendorIndex, stringLength);
        if (parsed == existing) {
            return false;
        }
        vendor.put(field, parsed);
        return true;
    }

    /**
     * Re-applies saved culture-domain group data. If OTT_CULTURE_DOMAIN_DATA holds a non-empty
     * JSON object and GroupSyncChecker approves it, its "Groups" array is passed to
     * BlockedMemberListener.updateGroups.
     */
    public void syncCultureGroups() throws JSONException {
        String cultureData = "";

        Context context = this.context;

        UserPrefs prefs = new UserPrefs(context, "OTT_DEFAULT_USER");
        // Any failure while reading, including malformed JSON logged by the inner catch, leaves
        // cultureData as an empty string, which ends the method at the check below.
        try {
            String savedData = prefs.getPreferences().getString("OTT_CULTURE_DOMAIN_DATA", "");
            JSONObject savedJson = null;
            if (!ConsentValidator.isNullOrEmpty(savedData)) {
                try {
                    savedJson = new JSONObject(savedData);
                } catch (JSONException e10) {
                    OTLogger.a(6, "OneTrust", "error while returning culture domain data, err: " + e10.getMessage());
                }
            }
            if (savedJson == null) {
                savedJson = new JSONObject();
            }
            // An empty object {} is treated like missing data, so nothing is synced for it.
            if (savedJson.length() > 0) {
                cultureData = savedJson.toString();
            }
        } catch (Exception e11) {
            ErrorLogger.log(e11, StringBuilderFactory.create("empty data as SDK not yet initialized "), 3, "OneTrust");
        }
        if (ConsentValidator.isNullOrEmpty(cultureData)) {
            return;
        }

        JSONObject consentGroups = new JSONObject(cultureData);
        GroupSyncChecker gseSyncChecker = new GroupSyncChecker(this.context);
        if (gseSyncChecker.shouldSync(consentGroups)) {
            BlockedMemberListener listener = new BlockedMemberListener(this.context);
            // getJSONArray throws JSONException out of this method when the data has no "Groups"
            // array.
            listener.updateGroups(consentGroups.getJSONArray("Groups"), false, new JSONObject());
        }
    }

    /**
     * Updates the "consent" and "legIntStatus" flags of each vendor in the active vendor list from
     * the vendor consent and legitimate-interest bit strings, using each vendor's "id" as the
     * 1-based position.
     */
    public void updateVendorStatus(@Nullable String tcfConsent, @Nullable String tcfLi) throws JSONException {
        // -1 marks an absent string, and digitAt then returns 0 for every id. A null or empty
        // tcfConsent therefore clears the consent flag of every vendor that holds a non-negative
        // one.
        int cutoff = ConsentValidator.isNullOrEmpty(tcfConsent) ? -1 : tcfConsent.length();
        int liCutoff = ConsentValidator.isNullOrEmpty(tcfLi) ? -1 : tcfLi.length();
        boolean changed = false;
        JSONObject iabTcfV2VendorList = this.profileStore.getActiveVendorList();
        // Returns without writing anything when no vendor list is stored yet.
        if (iabTcfV2VendorList == null) {
            OTLogger.a(4, "IABTCStringParser", "Empty vendor array, not updating the vendor status. Vendor status will be updated once vendor details fetched.");
            return;
        }

        for (Iterator<String> iter = iabTcfV2VendorList.keys(); iter.hasNext(); ) {

            String key = iter.next();
            JSONObject vendor = iabTcfV2VendorList.getJSONObject(key);

            // getInt throws JSONException if a vendor entry has no numeric "id", which aborts the
            // whole update before anything is saved.
            int id = vendor.getInt("id");
            // Both fields are updated before the check, so a change to either one marks the
            // vendor; joining the two calls with || would skip the second update whenever the
            // first one changed.
            boolean consentUpdated = updateVendorField(tcfConsent, cutoff, vendor, id, "consent");
            boolean liUpdated = updateVendorField(tcfLi, liCutoff, vendor, id, "legIntStatus");
            if (consentUpdated || liUpdated) {
                iabTcfV2VendorList.put(key, vendor);
                changed = true;
            }
        }
        // One save covers all changed vendors, and nothing is written when no flag changed.
        if (changed) {
            PrefsJsonWriter.save(iabTcfV2VendorList, this.userPrefs.getPreferences().edit(), "OT_IAB_ACTIVE_VENDORLIST");
        }
    }

    /**
     * Rebuilds three maps inside the stored OTT_IAB_CONSENTABLE_PURPOSES JSON from bit strings:
     * purposes 1..11 from the purpose consent string, legitimate-interest purposes 2..11, and
     * special features 1..2. Other top-level keys already in the stored object are kept, while the
     * three maps are replaced whole.
     */
    public void saveConsentablePurposes(@Nullable String tcfV2PurposeConsent,
            @Nullable String tcfV2PurposeLI,
            @Nullable String tcfV2SpecialFeature) throws JSONException {
        // Each total is the string length, or -1 for null or empty input, which makes every
        // position in that map 0.
        int consentTotal_ = tcfV2PurposeConsent == null ? -1 : ConsentValidator.isNullOrEmpty(tcfV2PurposeConsent) ? -1 : tcfV2PurposeConsent.length();
        int liTotal_ = tcfV2PurposeLI == null ? -1 : ConsentValidator.isNullOrEmpty(tcfV2PurposeLI) ? -1 : tcfV2PurposeLI.length();
        int sfTotal_ = tcfV2SpecialFeature == null ? -1 : ConsentValidator.isNullOrEmpty(tcfV2SpecialFeature) ? -1 : tcfV2SpecialFeature.length();
        String iabActiveConsentPurposes = this.profileStore.userPrefs.getPreferences().getString("OTT_IAB_CONSENTABLE_PURPOSES", "");

        JSONObject iabActiveConsentPurposeJson = null;
        if (!ConsentValidator.isNullOrEmpty(iabActiveConsentPurposes)) {
            // Malformed stored JSON is not caught here, so JSONException reaches the caller and
            // nothing is written.
            iabActiveConsentPurposeJson = new JSONObject(iabActiveConsentPurposes);
        }
        if (iabActiveConsentPurposeJson == null) {
            iabActiveConsentPurposeJson = new JSONObject();
        }
        JSONObject consentObject = new JSONObject();
        JSONObject legitPurposeObject = new JSONObject();
        JSONObject sfObject = new JSONObject();

        putPurposeDigits(tcfV2PurposeConsent, consentObject, 1, consentTotal_, 11);
        // Starting at 2 means purposeLegitimateInterests never has a key "1". For "0110" it gets
        // {"2":1,"3":1,"4":0,…,"11":0}.
        putPurposeDigits(tcfV2PurposeLI, legitPurposeObject, 2, liTotal_, 11);
        putPurposeDigits(tcfV2SpecialFeature, sfObject, 1, sfTotal_, 2);

        iabActiveConsentPurposeJson.put("purposes", consentObject);
        iabActiveConsentPurposeJson.put("purposeLegitimateInterests", legitPurposeObject);
        iabActiveConsentPurposeJson.put("special_feature_opt_ins", sfObject);

        PrefsJsonWriter.save(iabActiveConsentPurposeJson, this.userPrefs.getPreferences().edit(), "OTT_IAB_CONSENTABLE_PURPOSES");
    }

    /**
     * Returns true only when all three conditions hold, checked in order with short-circuiting.
     * ReportRequest.isValid must accept the profile id, the stored identifier type (default 1)
     * must equal 2, and OTT_PROFILE_SYNC_PROFILE_STRING must convert to true, with false passed as
     * the default.
     */
    public boolean isProfileSyncActive(@NonNull String profileId) {
        return ReportRequest.isValid(profileId)
                && this.profileStore.userPrefs.getPreferences().getInt("OTT_DATA_SUBJECT_IDENTIFIER_TYPE", 1) == 2
                && ConsentValidator.toBoolean(this.profileStore.userPrefs.getPreferences().getString("OTT_PROFILE_SYNC_PROFILE_STRING", null), false);
    }

    /**
     * Returns fetch.syncGroups from the stored OT_PROFILE_DATA JSON. It returns an empty object
     * when the data is missing or malformed, or when either level is absent. A "fetch" or
     * "syncGroups" value that is present but not an object throws JSONException to the caller.
     */
    @NonNull
    public final JSONObject getProfileSyncGroups() throws JSONException {
        JSONObject syncGroups = new JSONObject();
        JSONObject profileData = null;
        try {
            String savedProfileData = this.profileStore.userPrefs.getPreferences().getString("OT_PROFILE_DATA", "");
            if (!ConsentValidator.isNullOrEmpty(savedProfileData)) {
                profileData = new JSONObject(savedProfileData);
            }
        } catch (JSONException e10) {
            JsonErrorLogger.log(e10, StringBuilderFactory.create("error while getting profile data json, err: "), 6, "OneTrust");
        }
        if (profileData == null) {
            profileData = new JSONObject();
        }
        if (profileData.has("fetch")) {
            JSONObject fetchObj = profileData.getJSONObject("fetch");
            if (fetchObj.has("syncGroups")) {
                syncGroups = fetchObj.getJSONObject("syncGroups");
            }
        }
        return syncGroups;
    }

    /**
     * Does nothing unless OT_SYNC_GROUP_ID names a group present in the profile sync groups. From
     * that group's "tcStringV2Decoded" object it writes the TC fields to the default preferences
     * in one editor batch. It then records dates, vendor flags, purposes, the service-specific
     * flag and culture groups. Independently of that object, the group's "gacString" can rewrite
     * saved vendor consent flags.
     */
    public void saveTcStringV2() throws JSONException {
        String groupId = this.profileStore.userPrefs.getPreferences().getString("OT_SYNC_GROUP_ID", "");
        if (ConsentValidator.isNullOrEmpty(groupId)) {
            groupId = "";
        }
        if (ConsentValidator.isNullOrEmpty(groupId)) {
            return;
        }

        // The lookup is by exact key; if the group is missing, the method ends with no writes.
        JSONObject syncGroups = getProfileSyncGroups();
        if (syncGroups.has(groupId)) {
            JSONObject cachedSyncGroup = syncGroups.getJSONObject(groupId);
            if (cachedSyncGroup.has("tcStringV2Decoded")) {
                JSONObject tcStringV2Decoded = cachedSyncGroup.getJSONObject("tcStringV2Decoded");
                // All TC field writes below share this one editor and take effect only at apply().
                SharedPreferences.Editor prefsEditor = this.defaultPrefs.edit();
                Context context = this.context;
                SharedPreferences defaultUserPrefs = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                        0);
                SharedPreferences multiProfileCheckPrefs = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                        0);
                SharedPreferences otPreference = null;
                boolean multiProfile = false;
                // With multi-profile enabled, OT_MOBILE_DATA is read from the active profile's
                // preferences; otherwise it is read from the default user file.
                if (PrefFlags.isEnabled(Boolean.FALSE, multiProfileCheckPrefs, "OT_ENABLE_MULTI_PROFILE", false)) {
                    String activeProfileId = defaultUserPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                    otPreference = new ProfilePreferences(context, defaultUserPrefs, activeProfileId);
                    multiProfile = true;
                }
                JSONObject profileDataJSON = null;
                try {
                    String mobileData = (multiProfile ? otPreference : defaultUserPrefs).getString("OT_MOBILE_DATA", "");
                    if (!ConsentValidator.isNullOrEmpty(mobileData)) {
                        profileDataJSON = new JSONObject(mobileData);
                    }
                } catch (JSONException e10) {
                    JsonErrorLogger.log(e10, StringBuilderFactory.create("error while getting mobile data json, err: "), 6, "OneTrust");
                }
                if (profileDataJSON == null) {
                    profileDataJSON = new JSONObject();
                }
                JSONObject gppDataJson = profileDataJSON.optJSONObject("gppData");
                // GPP mode requires gppData and its "general" object to be present and non-empty,
                // and general.isEnabled to be true. optBoolean returns false when the flag is
                // absent.
                boolean isGppEnabled = !(JsonUtils.isNullOrEmpty(gppDataJson) || JsonUtils.isNullOrEmpty(gppDataJson.optJSONObject("general"))) && gppDataJson.optJSONObject("general").optBoolean("isEnabled");
                // Key names for each TC field. GPP mode swaps the whole set, so that, for example,
                // the decoded tcString is stored under IABGPP_2_String instead of IABTCF_TCString.
                String cmpSdkIDPref = "IABTCF_CmpSdkID";
                String cmpSDKVerPref = "IABTCF_CmpSdkVersion";
                String tcfPolicyVerPref = "IABTCF_PolicyVersion";
                String nonStdStackPref = "IABTCF_UseNonStandardStacks";
                String nonStdTextPref = "IABTCF_UseNonStandardTexts";
                String gdprAppliesPref = "IABTCF_gdprApplies";
                String purposeOneTreatPref = "IABTCF_PurposeOneTreatment";
                String pubCCPref = "IABTCF_PublisherCC";
                String specialFeatOptInsPref = "IABTCF_SpecialFeaturesOptIns";
                String publisherConsentsPref = "IABTCF_PublisherConsent";
                String publisherLIPref = "IABTCF_PublisherLegitimateInterests";
                String iabTcfTcStringPref = "IABTCF_TCString";
                String iabTcfPurposeConsentsPref = "IABTCF_PurposeConsents";
                String iabTcfPurposeLiPref = "IABTCF_PurposeLegitimateInterests";
                String iabTcfVendorConsentPref = "IABTCF_VendorConsents";
                String iabTcfVendorLiPref = "IABTCF_VendorLegitimateInterests";
                String customPurposeConsentPref = "IABTCF_PublisherCustomPurposesConsents";
                String customPurposeLiPref = "IABTCF_PublisherCustomPurposesLegitimateInterests";
                String publisherRestrictionsPref = "IABTCF_PublisherRestrictions";
                if (isGppEnabled) {
                    cmpSdkIDPref = "IABGPP_TCFEU2_CmpSdkID";
                    cmpSDKVerPref = "IABGPP_TCFEU2_CmpSdkVersion";
                    tcfPolicyVerPref = "IABGPP_TCFEU2_PolicyVersion";
                    nonStdStackPref = "IABGPP_TCFEU2_UseNonStandardStacks";
                    nonStdTextPref = "IABGPP_TCFEU2_UseNonStandardTexts";
                    gdprAppliesPref = "IABGPP_TCFEU2_gdprApplies";
                    purposeOneTreatPref = "IABGPP_TCFEU2_PurposeOneTreatment";
                    pubCCPref = "IABGPP_TCFEU2_PublisherCC";
                    specialFeatOptInsPref = "IABGPP_TCFEU2_SpecialFeaturesOptIns";
                    publisherConsentsPref = "IABGPP_TCFEU2_PublisherConsent";
                    publisherLIPref = "IABGPP_TCFEU2_PublisherLegitimateInterests";
                    iabTcfTcStringPref = "IABGPP_2_String";
                    iabTcfPurposeConsentsPref = "IABGPP_TCFEU2_PurposeConsents";
                    iabTcfPurposeLiPref = "IABGPP_TCFEU2_PurposeLegitimateInterests";
                    iabTcfVendorConsentPref = "IABGPP_TCFEU2_VendorConsents";
                    iabTcfVendorLiPref = "IABGPP_TCFEU2_VendorLegitimateInterests";
                    customPurposeConsentPref = "IABGPP_TCFEU2_PublisherCustomPurposesConsents";
                    customPurposeLiPref = "IABGPP_TCFEU2_PublisherCustomPurposesLegitimateInterests";
                    publisherRestrictionsPref = "IABGPP_TCFEU2_PublisherRestrictions";
                }

                // Each field is copied only when present, so stored values for absent fields stay
                // as they are.
                if (tcStringV2Decoded.has("cmpId")) {
                    prefsEditor.putInt(cmpSdkIDPref, tcStringV2Decoded.getInt("cmpId"));
                }
                if (tcStringV2Decoded.has("cmpVersion")) {
                    prefsEditor.putInt(cmpSDKVerPref, tcStringV2Decoded.getInt("cmpVersion"));
                }
                if (tcStringV2Decoded.has("tcfPolicyVersion")) {
                    prefsEditor.putInt(tcfPolicyVerPref, tcStringV2Decoded.getInt("tcfPolicyVersion"));
                }
                // The decoded useNonStandardStacks value goes to exactly one key: the
                // non-standard-texts name when the profile store reports it, otherwise the
                // non-standard-stacks name.
                if (this.profileStore.usesNonStandardTextsKey()) {
                    if (tcStringV2Decoded.has("useNonStandardStacks")) {
                        prefsEditor.putInt(nonStdTextPref, tcStringV2Decoded.getBoolean("useNonStandardStacks") ? 1 : 0);
                    }
                } else if (tcStringV2Decoded.has("useNonStandardStacks")) {
                    prefsEditor.putInt(nonStdStackPref, tcStringV2Decoded.getBoolean("useNonStandardStacks") ? 1 : 0);
                }
                // Booleans are stored as ints, 1 for true and 0 for false. getBoolean throws
                // JSONException if the value is neither a boolean nor a "true"/"false" string.
                if (tcStringV2Decoded.has("gdprApplies")) {
                    prefsEditor.putInt(gdprAppliesPref, tcStringV2Decoded.getBoolean("gdprApplies") ? 1 : 0);
                }
                if (tcStringV2Decoded.has("purposeOneTreatment")) {
                    prefsEditor.putInt(purposeOneTreatPref, tcStringV2Decoded.getBoolean("purposeOneTreatment") ? 1 : 0);
                }
                if (tcStringV2Decoded.has("publisherCC")) {
                    prefsEditor.putString(pubCCPref, tcStringV2Decoded.getString("publisherCC"));
                }
                String specialFeatures = null;
                String legIntPublisherConsentsString = null;
                String legIntVendorString = null;
                String vendorLegitInterestString = null;
                String legitIntPurposeString = null;
                // This read happens while the new values are still queued in the editor, so it
                // returns the previously stored TC string rather than the one written below.
                String oldTCString = this.defaultPrefs.getString("IABTCF_TCString", "");

                if (tcStringV2Decoded.has("tcString")) {
                    String tcStringV2DecodedTC = tcStringV2Decoded.optString("tcString", "");
                    // When the decoded TC string differs from the stored one, including when none
                    // is stored yet, OT_SHOW_SYNC_NOTIFICATION is set to 12. It goes to the active
                    // profile's preferences or to the default user's.
                    if (!tcStringV2DecodedTC.equals(oldTCString)) {
                        OTLogger.a(3, "IABTCStringParser", "TC string in device and consent profile do not match, updated value");
                        Context notifyContext = this.context;
                        SharedPreferences notifyPrefs = notifyContext.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                                0);
                        SharedPreferences notifyCheckPrefs = notifyContext.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                                0);
                        Boolean multiProfileDefault = Boolean.FALSE;
                        SharedPreferences notifyProfilePrefs = null;
                        boolean notifyMultiProfile = false;
                        if (PrefFlags.isEnabled(multiProfileDefault, notifyCheckPrefs, "OT_ENABLE_MULTI_PROFILE", false)) {
                            String activeProfileId = notifyPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                            notifyProfilePrefs = new ProfilePreferences(notifyContext, notifyPrefs, activeProfileId);
                            notifyMultiProfile = true;
                        }
                        SharedPreferences copySourcePrefs = notifyContext.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                                0);
                        if (PrefFlags.isEnabled(multiProfileDefault,
                                notifyContext.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0),
                                "OT_ENABLE_MULTI_PROFILE", false)) {
                            String activeProfileId = copySourcePrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                            SharedPreferences profileUserPrefs = notifyContext.getSharedPreferences(StringBuilderFactory.create("com.onetrust.otpublishers.headless.preference.OTT_USER_")
                                    .append(new ProfileIdResolver(notifyContext).getProfileKey(activeProfileId)).toString(), 0);
                            new PrefsCopier(copySourcePrefs, profileUserPrefs);
                        }
                        SharedPreferences editSourcePrefs = notifyContext.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                                0);
                        if (PrefFlags.isEnabled(multiProfileDefault,
                                notifyContext.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0),
                                "OT_ENABLE_MULTI_PROFILE", false)) {
                            String activeProfileId = editSourcePrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                            SharedPreferences editTargetPrefs = notifyContext.getSharedPreferences(StringBuilderFactory.create("com.onetrust.otpublishers.headless.preference.OTT_USER_")
                                    .append(new ProfileIdResolver(notifyContext).getProfileKey(activeProfileId)).toString(), 0);
                            editSourcePrefs.edit();
                            editTargetPrefs.edit();
                        }
                        OTLogger.a(3, "ContentValues", "saveSyncNotificationShowFlag: true");
                        (notifyMultiProfile ? notifyProfilePrefs : notifyPrefs).edit().putInt("OT_SHOW_SYNC_NOTIFICATION", 12).apply();
                    }
                }

                if (tcStringV2Decoded.has("tcString")) {
                    prefsEditor.putString(iabTcfTcStringPref, tcStringV2Decoded.getString("tcString"));
                }

                // The raw strings kept in these locals are passed after apply() to
                // updateVendorStatus and saveConsentablePurposes; any that stay null make every
                // corresponding bit 0.
                if (tcStringV2Decoded.has("specialFeatureOptins")) {
                    specialFeatures = tcStringV2Decoded.getString("specialFeatureOptins");
                    prefsEditor.putString(specialFeatOptInsPref, specialFeatures);
                }

                if (tcStringV2Decoded.has("purpose")) {
                    JSONObject purposes = tcStringV2Decoded.getJSONObject("purpose");
                    if (purposes.has("consents")) {
                        legIntPublisherConsentsString = purposes.getString("consents");
                        prefsEditor.putString(iabTcfPurposeConsentsPref, legIntPublisherConsentsString);
                    }
                    if (purposes.has("legitimateInterests")) {
                        legitIntPurposeString = purposes.getString("legitimateInterests");
                        prefsEditor.putString(iabTcfPurposeLiPref, legitIntPurposeString);
                    }
                }

                if (tcStringV2Decoded.has("vendor")) {
                    JSONObject vendor = tcStringV2Decoded.getJSONObject("vendor");
                    if (vendor.has("consents")) {
                        legIntVendorString = vendor.getString("consents");
                        prefsEditor.putString(iabTcfVendorConsentPref, legIntVendorString);
                    }
                    if (vendor.has("legitimateInterests")) {
                        vendorLegitInterestString = vendor.getString("legitimateInterests");
                        prefsEditor.putString(iabTcfVendorLiPref, vendor.getString("legitimateInterests"));
                    }
                }

                if (tcStringV2Decoded.has("publisher")) {
                    JSONObject publisher = tcStringV2Decoded.getJSONObject("publisher");
                    if (publisher.has("restrictions")) {
                        JSONObject restrictions = publisher.getJSONObject("restrictions");
                        // Restrictions are copied for purpose ids 1..11, each under the base key
                        // plus the id; for example, restrictions["3"] goes to
                        // IABTCF_PublisherRestrictions3. Ids outside that range are ignored.
                        for (int i = 1; i <= 11; i++) {
                            String purposeId = String.valueOf(i);
                            putStringIfPresent(restrictions, prefsEditor, purposeId, publisherRestrictionsPref + purposeId);
                        }
                    }
                    if (publisher.has("consents")) {
                        prefsEditor.putString(publisherConsentsPref, publisher.getString("consents"));
                    }

                    if (publisher.has("legitimateInterests")) {
                        prefsEditor.putString(publisherLIPref, publisher.getString("legitimateInterests"));
                    }

                    if (publisher.has("customPurpose")) {
                        JSONObject customPurpose = publisher.getJSONObject("customPurpose");
                        putStringIfPresent(customPurpose, prefsEditor, "consents", customPurposeConsentPref);

                        if (customPurpose.has("legitimateInterests")) {
                            prefsEditor.putString(customPurposeLiPref, customPurpose.getString("legitimateInterests"));
                        }
                    }
                }
                // Commits every field queued above in one asynchronous write.
                prefsEditor.apply();
                // Failures while saving the dates are logged and do not stop the vendor and
                // purpose updates that follow.
                try {
                    if (tcStringV2Decoded.has("created")) {
                        this.profileStore.saveCreatedDate(tcStringV2Decoded.getString("created"));
                    }
                    if (tcStringV2Decoded.has("lastUpdated")) {
                        this.profileStore.saveLastUpdatedDate(tcStringV2Decoded.getString("lastUpdated"));
                    }
                } catch (JSONException e10) {
                    JsonErrorLogger.log(e10, StringBuilderFactory.create("Error on saving tcstring created and updated date. Error msg = "), 6,
                            "IABTCStringParser");
                }
                // The vendor consent and legitimate-interest strings set the vendor flags. The
                // purpose consent, purpose legitimate-interest and special-feature strings rebuild
                // the purpose maps.
                updateVendorStatus(legIntVendorString, vendorLegitInterestString);
                saveConsentablePurposes(
                        legIntPublisherConsentsString,
                        legitIntPurposeString,
                        specialFeatures);
                // isServiceSpecific is stored as a boolean in the active profile's preferences
                // when multi-profile is enabled, and in the default user file otherwise.
                if (tcStringV2Decoded.has("isServiceSpecific")) {
                    boolean isServiceSpecific = tcStringV2Decoded.getBoolean("isServiceSpecific");
                    OTLogger.a(3, "IABTCStringParser", "saving IsServiceSpecific value: " + isServiceSpecific);
                    Context serviceContext = this.context;
                    SharedPreferences servicePrefs = serviceContext.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                            0);
                    SharedPreferences serviceCheckPrefs = serviceContext.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                            0);
                    SharedPreferences serviceProfilePrefs = null;
                    boolean serviceMultiProfile = false;
                    if (PrefFlags.isEnabled(Boolean.FALSE, serviceCheckPrefs, "OT_ENABLE_MULTI_PROFILE", false)) {
                        String activeProfileId = servicePrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                        serviceProfilePrefs = new ProfilePreferences(serviceContext, servicePrefs, activeProfileId);
                        serviceMultiProfile = true;
                    }
                    (serviceMultiProfile ? serviceProfilePrefs : servicePrefs).edit().putBoolean("isServiceSpecific", isServiceSpecific).apply();
                }
                // Runs only when the group had decoded TC data.
                syncCultureGroups();
            }

            // Additional-consent handling depends only on the config flag and the group's
            // gacString, not on tcStringV2Decoded.
            if (this.profileStore.getConfig().optBoolean("UseGoogleVendors", false)
                    && cachedSyncGroup.has("gacString")) {
                String gacStringV2 = cachedSyncGroup.getString("gacString");
                if (gacStringV2 != null && !ConsentValidator.isNullOrEmpty(gacStringV2)) {
                    String[] consentedGoogleVendors = new String[0];
                    // The string is stored under IABTCF_AddtlConsent in the default preferences
                    // and read back from there before parsing.
                    PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("IABTCF_AddtlConsent", gacStringV2).apply();
                    String GoogleVendorsString = PreferenceManager.getDefaultSharedPreferences(this.context).getString("IABTCF_AddtlConsent", "");
                    if (GoogleVendorsString != null && !ConsentValidator.isNullOrEmpty(GoogleVendorsString)) {
                        // The consented vendor IDs are taken from between the first and second "~"
                        // and split on ".". Example: "2~1.35~dv.7.9" gives {"1", "35"}.
                        String[] addtlConsentParts = GoogleVendorsString.split("~", -1);
                        // Math.min keeps the index valid when there is no "~": "2" splits into one
                        // part, so part 0 is split on dots and gives {"2"}. With a trailing "~",
                        // as in "2~", part 1 is "" and the result is {""}, which still has length
                        // 1.
                        consentedGoogleVendors = addtlConsentParts[Math.min(1, addtlConsentParts.length - 1)].split("\\.");
                    }
                    if (consentedGoogleVendors.length > 0) {
                        SharedPreferences vendorPrefs = this.context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                                0);
                        SharedPreferences vendorCheckPrefs = this.context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                                0);
                        SharedPreferences vendorProfilePrefs = null;
                        boolean vendorMultiProfile = false;
                        if (PrefFlags.isEnabled(Boolean.FALSE, vendorCheckPrefs, "OT_ENABLE_MULTI_PROFILE", false)) {
                            String activeProfileId = vendorPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                            vendorProfilePrefs = new ProfilePreferences(this.context, vendorPrefs, activeProfileId);
                            vendorMultiProfile = true;
                        }
                        // The saved list maps each vendor id to its vendor JSON. Missing or
                        // malformed data leaves it null, which skips the update.
                        JSONObject activeGoogleVendors;
                        try {
                            String savedGoogleVendors = (vendorMultiProfile ? vendorProfilePrefs : vendorPrefs)
                                    .getString("OT_GOOGLE_ACTIVE_VENDOR_LIST", null);
                            if (!ConsentValidator.isNullOrEmpty(savedGoogleVendors)) {
                                activeGoogleVendors = new JSONObject(savedGoogleVendors);
                            } else {
                                activeGoogleVendors = null;
                            }
                        } catch (JSONException e11) {
                            JsonErrorLogger.log(e11, StringBuilderFactory.create("error while getting culture data json on getActiveGoogleVendors, err: "),
                                    6, "OneTrust");
                            activeGoogleVendors = null;
                        }
                        if (activeGoogleVendors != null) {
                            try {
                                // Each vendor with a non-empty entry and a consent other than -1
                                // gets consent 1 if its id is in the consented list, and 0
                                // otherwise. Example with consented {"1","35"}: vendor "35" with 0
                                // becomes 1, vendor "7" with 1 becomes 0, and a vendor with -1 is
                                // untouched.
                                for (int j = 0; j < activeGoogleVendors.length(); j++) {
                                    String vendorId = activeGoogleVendors.names().get(j).toString();
                                    JSONObject googleVendor = activeGoogleVendors.getJSONObject(vendorId);
                                    // getInt throws if an entry lacks "consent". The catch below
                                    // then logs and ends the loop, leaving later vendors unchanged
                                    // while earlier ones are already saved.
                                    if (googleVendor.length() > 0 && googleVendor.getInt("consent") != -1) {
                                        googleVendor.put("consent", Arrays.asList(consentedGoogleVendors).contains(vendorId) ? 1 : 0);
                                        activeGoogleVendors.put(vendorId, googleVendor);
                                        SharedPreferences targetPrefs = this.context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                                                0);
                                        if (BooleanText.isTrue(this.context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                                                0).getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()), false)) {
                                            String activeProfileId = targetPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                                            targetPrefs = new ProfilePreferences(this.context, targetPrefs, activeProfileId);
                                        }
                                        // The whole list is saved after each updated vendor, so
                                        // each write includes every change made so far.
                                        targetPrefs.edit()
                                                .putString("OT_GOOGLE_ACTIVE_VENDOR_LIST", activeGoogleVendors.toString()).apply();
                                    }
                                }
                            } catch (JSONException e12) {
                                JsonErrorLogger.log(e12, StringBuilderFactory.create("Saved active google vendor list not found."), 3, "IABHelper");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies source[key] as a string to targetKey only when the key exists; an absent key leaves
     * any earlier value under targetKey untouched.
     */
    public static void putStringIfPresent(@NonNull JSONObject source, @NonNull SharedPreferences.Editor editor,
            @NonNull String key, @NonNull String targetKey) throws JSONException {
        if (source.has(key)) {
            editor.putString(targetKey, source.getString(key));
        }
    }
}
