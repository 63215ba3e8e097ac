package net.jalvivia.android.app.network.webservices

import android.content.res.Resources
import android.os.Build
import api.response.UserAgentFormatter

/**
 * Formats the User-agent header of the API clients from the app version and the device.
 */
class AppInfo(
    private val resources: Resources,
    private val appVersion: String
) : UserAgentFormatter {

    override fun formatUserAgent(product: String, version: String): String =
        "$product/$version (Android ${Build.VERSION.RELEASE}; ${Build.MODEL}; " +
            "${resources.displayMetrics.densityDpi}dpi) app/$appVersion"
}
