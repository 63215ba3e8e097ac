/*
 * Names for the advertising remote config section and its swipe interstitial placement entry.
 */
package app.advertising

const val ADVERTISING_SOURCE = "ADVERTISING"
const val INTERSTITIAL_PLACEMENT = "profile_swipe_interstitial"
