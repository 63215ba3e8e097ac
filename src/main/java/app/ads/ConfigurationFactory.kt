/*
 * Each create call returns a new InterstitialAdController, exposed only as AdManager.
 */
package app.ads

import advertising.hinter.AdManager
import android.content.Context

object ConfigurationFactory {

    fun create(context: Context, configuration: AppConfiguration): AdManager {
        return InterstitialAdController(context, configuration)
    }

}
