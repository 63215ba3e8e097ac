/*
 * Posts a privacy snapshot to OptinsApi, copying PrivacyTrackerData field by field into
 * JsonOptins. A rejected status or an XlException is logged and not thrown.
 */
package app.privacy

import api.endpoints.OptinsApi
import timber.log.Timber
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.tracking.privacy.JsonCookiePolicy
import net.jalvivia.android.api.xl.models.apixl.tracking.privacy.JsonOptins

class PrivacyOptinsSender(private val service: OptinsApi) : (PrivacyTrackerData) -> Unit {
    override operator fun invoke(data: PrivacyTrackerData) {
        send(data)
    }

    fun send(data: PrivacyTrackerData) {
        try {
            val response = service.postOptins(
                JsonOptins(
                    data.app_version,
                    data.os_version,
                    JsonCookiePolicy(
                        data.cookie_policy.source,
                        data.cookie_policy.advertising,
                        data.cookie_policy.analytics
                    ),
                    data.android_aaid_present
                )
            )
            // 304 is treated like success, so a 500 logs a warning while a 304 or a 200 does not.
            if (!(response.isSuccessful || response.code == 304)) {
                Timber.tag("Tracking").w("Failed to post privacy optins " + response.body)
            }
        } catch (e: XlException) {
            Timber.tag("Tracking").e(e)
        }
    }
}
