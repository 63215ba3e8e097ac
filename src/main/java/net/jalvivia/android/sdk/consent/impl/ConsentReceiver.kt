/*
 * Reads the OTT_EVENT_STATUS int extra, using -1 when it is absent, and converts it through
 * toConsentBoolean. It logs the action and result under the Consent tag.
 */
package net.jalvivia.android.sdk.consent.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber
import onetrust.ConsentValues.toConsentBoolean

internal class ConsentReceiver(
    private val idName: String,
    private val observer: (Boolean) -> Unit
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        val updateStatus = intent.getIntExtra("OTT_EVENT_STATUS", -1)
        val value = updateStatus.toConsentBoolean
        Timber.tag("Consent").i("Update: $idName=$action, value=$value")

        // A null conversion is logged but never passed to the observer.
        value?.let(observer)
    }
}
