/*
 * Loads and shows interstitial ads with the Google Mobile Ads Ad Manager classes, keeping at most
 * one loaded ad per ad unit id in an in-memory map. loadAd builds a request from the targeting map
 * and stores the ad when the load callback succeeds; showAd shows and removes a stored ad, or
 * starts a load when none is stored. Both only log unless consent is Boolean.TRUE.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

import advertising.hinter.AdManager;
import androidx.annotation.NonNull;
import logging.Logger;
import app.tcf.Builders;

public class InterstitialAdController implements AdManager {
   /**
    * buildRequest writes the literals "kv", "test" and "appversion" directly rather than reading
    * these constants.
    */
   public static final String KEY_TARGETING = "kv";
   public static final String KEY_APP_VERSION = "appversion";
   public static final String TEST_VALUE = "test";
   public final Context appContext;
   @NonNull
   public final AppConfiguration consentChecker;
   /**
    * An entry exists only from a successful load callback until that ad is shown or a later load
    * fails.
    */
   public final Map<String, AdManagerInterstitialAd> loadedAds;

   public InterstitialAdController(@NonNull Context context, @NonNull AppConfiguration consentChecker) {
      this.appContext = context.getApplicationContext();
      this.consentChecker = consentChecker;
      this.loadedAds = new HashMap<>();
   }

   @Override
   public void loadAd(@NonNull String adUnitId, @NonNull Map<String, ?> targeting) {
      // The comparison is by reference to Boolean.TRUE, so null consent blocks the ad just as
      // false does.
      if (this.consentChecker.getAdConsent() != Boolean.TRUE) {
         Logger.instance.withTag("Advertising").info("Do not displayed ad without consent");
      } else {
         // Only finished loads are in the map, so a call made before onAdLoaded runs passes this
         // check and sends another request.
         if (!this.loadedAds.containsKey(adUnitId)) {
            AdManagerAdRequest request = this.buildRequest(targeting);
            AdManagerInterstitialAd.load(this.appContext, adUnitId, request, new AdManagerInterstitialAdLoadCallback() {
               @Override
               public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                  interstitialAd.setImmersiveMode(false);
                  loadedAds.put(adUnitId, interstitialAd);
                  Logger.instance.withTag("Advertising").info("Ad loaded: %s", adUnitId);
               }

               @Override
               public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                  Logger.instance.withTag("Advertising").warn(adError.toString());
                  Logger.instance.withTag("Advertising").error(new AdException(Builders.of("InterstitialTypedAdListener:onAdFailedToLoad with code: ").append(adError.getCode()).toString()));
                  // With the entry gone, the next loadAd or showAd for this unit sends a fresh
                  // request.
                  loadedAds.remove(adUnitId);
               }
            });
         } else {
            Logger.instance.withTag("Advertising").info("Ad already loaded: %s", adUnitId);
         }
      }
   }

   @Override
   public void showAd(@NonNull Activity activity, @NonNull String adId, @NonNull Map<String, ?> targeting) {
      if (this.consentChecker.getAdConsent() != Boolean.TRUE) {
         Logger.instance.withTag("Advertising").info("Do not displayed ad without consent");
      } else {
         InterstitialAd ad = this.loadedAds.get(adId);
         if (ad != null) {
            ad.show(activity);
            // Each loaded ad is shown once; the next showAd for this unit starts a new load
            // instead.
            this.loadedAds.remove(adId);
         } else {
            // Nothing appears on this call; the ad becomes available to a later showAd once the
            // load succeeds.
            this.loadAd(adId, targeting);
         }
      }
   }

   /**
    * Null or empty params give a bare request with no targeting, no test value and no app version.
    * Example: params {section: 5}, debuggable, version "2.0" give targeting section=5 and kv=test,
    * plus extras section="5" and appversion="2.0".
    */
   public final AdManagerAdRequest buildRequest(Map<String, ?> params) {
      AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
      if (params != null && !params.isEmpty()) {
         Bundle paramsBundle = new Bundle();
         for (Map.Entry<String, ?> entry : params.entrySet()) {
            // Entries with null values reach neither the targeting nor the extras bundle.
            if (entry != null && entry.getValue() != null) {
               paramsBundle.putString(entry.getKey(), entry.getValue().toString());
               builder.addCustomTargeting(entry.getKey(), entry.getValue().toString());
            }
         }

         if (this.consentChecker.isDebuggable()) {
            builder.addCustomTargeting("kv", "test");
         }

         String appVersion = this.consentChecker.getAppVersion();
         if (appVersion != null) {
            paramsBundle.putString("appversion", appVersion);
         }

         builder.addNetworkExtrasBundle(AdMobAdapter.class, paramsBundle);
      }

      return builder.build();
   }

   public static class AdException extends Exception {
      public AdException(String message) {
         super(message);
      }
   }
}
