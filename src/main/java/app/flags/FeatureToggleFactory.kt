/*
 * Produces the FeatureToggles implementation as a OneTrustConsent built from the held context and
 * id.
 */
package app.flags

import android.content.Context
import onetrust.OneTrustConsent

class FeatureToggleFactory(private val context: Context, private val id: String) {

  fun createFlagReader(): FeatureToggles {
    return OneTrustConsent(context, id)
  }
}
