// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry
// here does not serve: only the members the app calls. There is no ad server, so every load
// reports "no fill".
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdManagerInterstitialAdLoadCallback {
    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
