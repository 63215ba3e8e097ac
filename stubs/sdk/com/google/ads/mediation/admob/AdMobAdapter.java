// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry
// here does not serve: only the members the app calls. There is no ad server, so every load
// reports "no fill".
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
