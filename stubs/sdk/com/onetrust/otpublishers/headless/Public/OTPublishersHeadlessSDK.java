// Stand-in for the OneTrust CMP SDK (com.onetrust.cmp:native-sdk), which no registry here serves.
// The consent data (interaction, per-id status, banner shown) is kept locally in shared
// preferences as the SDK does (the ids that the app has read, in memory); the CDN download of
// the consent configuration can't be had, so startSDK succeeds with no downloaded data and the
// banner is a plain dialog with the two choices "Accept all" and "Reject all" (the preference
// center, for a later change, shows the same two).
// setupUI shows it and tells the event listener; the choice is recorded through saveConsent, which
// reports the banner click and hide to the listener and broadcasts the new status of each id
// (action = id, extra OTT_EVENT_STATUS) as the SDK does.
package com.onetrust.otpublishers.headless.Public;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.onetrust.otpublishers.headless.Public.Keys.OTConsentInteractionType;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public class OTPublishersHeadlessSDK {
    private static final String PREFS = "OTT_DEFAULT_USER";
    private static final String KEY_INTERACTION = "OT_INTERACTION_STATUS";
    private static final String KEY_BANNER_SHOWN = "OT_BANNER_SHOWN";
    private static final String KEY_STATUS = "OT_STATUS_";

    /**
     * The SDK has a single UI, so its event listener and banner state are process-wide (a new
     * application starts without them). It has one listener: adding one replaces the last, and
     * each event goes to the listener set when it fires (the app attaches a no-op listener once
     * its banner flow ends, so that the later events of the flow are absorbed).
     */
    private static OTEventListener listener;
    private static boolean bannerVisible;
    private static Context process;
    /** The ids read in this process, which a saved choice is broadcast to (read from several threads at once). */
    private static final Set<String> knownIds = ConcurrentHashMap.newKeySet();

    private final Context context;

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context.getApplicationContext();
        if (process != this.context) {
            process = this.context;
            listener = null;
            bannerVisible = false;
        }
    }

    private static void fire(Consumer<OTEventListener> event) {
        if (listener != null) {
            event.accept(listener);
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void startSDK(String domainURL, String domainId, String languageCode, OTSdkParams params,
                         OTCallback callback) {
        callback.onSuccess(new OTResponse("OneTrust", 200, "Started without downloaded data", null));
    }

    public int getConsentStatusForGroupId(String groupId) {
        return statusOf(groupId);
    }

    public int getConsentStatusForSDKId(String sdkId) {
        return statusOf(sdkId);
    }

    private int statusOf(String id) {
        SharedPreferences prefs = prefs();
        knownIds.add(id);
        return prefs.getInt(KEY_STATUS + id, prefs.getInt(KEY_INTERACTION, -1));
    }

    public int isBannerShown(Context context) {
        return prefs().getBoolean(KEY_BANNER_SHOWN, false) ? 1 : 0;
    }

    public boolean shouldShowBanner() {
        return !prefs().contains(KEY_INTERACTION);
    }

    public void addEventListener(OTEventListener listener) {
        OTPublishersHeadlessSDK.listener = listener;
    }

    public void setupUI(AppCompatActivity activity, int uiType) {
        if (shouldShowBanner()) {
            bannerVisible = true;
            prefs().edit().putBoolean(KEY_BANNER_SHOWN, true).apply();
            new AlertDialog.Builder(activity)
                    .setMessage("We use cookies and similar technologies to measure the audience and personalise ads.")
                    .setCancelable(false)
                    .setPositiveButton("Accept all", (dialog, which) -> saveConsent(OTConsentInteractionType.BANNER_ALLOW_ALL))
                    .setNegativeButton("Reject all", (dialog, which) -> saveConsent(OTConsentInteractionType.BANNER_REJECT_ALL))
                    .show();
            fire(it -> it.onShowBanner(new OTUIDisplayReason(101, "Banner shown: no consent recorded")));
        }
    }

    /** The preference center: the banner's two choices again, so that the member can change the recorded one. */
    public void showPreferenceCenterUI(AppCompatActivity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Your consent choices: audience measurement and personalised ads.")
                .setPositiveButton("Accept all", (dialog, which) -> choose(true))
                .setNegativeButton("Reject all", (dialog, which) -> choose(false))
                .show();
        fire(it -> it.onShowPreferenceCenter(new OTUIDisplayReason(201, "Preference center requested")));
    }

    private void choose(boolean allowAll) {
        saveConsent(allowAll ? OTConsentInteractionType.BANNER_ALLOW_ALL : OTConsentInteractionType.BANNER_REJECT_ALL);
        fire(allowAll ? OTEventListener::onPreferenceCenterAcceptAll : OTEventListener::onPreferenceCenterRejectAll);
        fire(OTEventListener::onHidePreferenceCenter);
    }

    public JSONObject getPreferenceCenterData() {
        return new JSONObject();
    }

    public void updateSDKConsentStatus(String sdkId, boolean status) {
        knownIds.add(sdkId);
        prefs().edit().putInt(KEY_STATUS + sdkId, status ? 1 : 0).apply();
    }

    /** Records the user's choice in the banner (allow all or reject all). */
    public void saveConsent(String interactionType) {
        boolean allowAll = OTConsentInteractionType.BANNER_ALLOW_ALL.equals(interactionType);
        int status = allowAll ? 1 : 0;
        Set<String> ids = new HashSet<>(knownIds);
        SharedPreferences.Editor editor = prefs().edit().putInt(KEY_INTERACTION, status);
        for (String id : ids) {
            editor.remove(KEY_STATUS + id);
        }
        editor.apply();
        for (String id : ids) {
            context.sendBroadcast(new Intent(id).putExtra("OTT_EVENT_STATUS", status));
        }
        if (bannerVisible) {
            bannerVisible = false;
            fire(allowAll ? OTEventListener::onBannerClickedAcceptAll : OTEventListener::onBannerClickedRejectAll);
            fire(OTEventListener::onHideBanner);
        }
    }
}
