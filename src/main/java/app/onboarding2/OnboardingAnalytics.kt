/*
 * Holds string names for onboarding analytics events, grouped into screen actions, incognito and
 * layer recommendation.
 */
package app.onboarding2

object OnboardingAnalytics {

  object OnboardingEvents {
    const val displayEvent = "Onboarding_Display"
    const val ctaTapEvent = "OnboardingCta_Tap"
    const val closeTapEvent = "OnboardingClose_Tap"
  }

  object IncognitoEvents {
    const val incognitoEvent = "Incognito"
  }

  object LayerRecoEvents {
    const val meEvent = "Me"
    const val layerRecoEvent = "LayerReco"
  }
}
