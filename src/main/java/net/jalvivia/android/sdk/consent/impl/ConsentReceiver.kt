package net.jalvivia.android.sdk.consent.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import lf1.b_2
import onetrust.toConsentBoolean

internal class ConsentReceiver(
    private val idName: String,
    private val observer: (Boolean?) -> Unit
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // A missing status extra is read as -1 before conversion, which may give a null consent
        // value.
        val updateStatus = intent.getIntExtra("OTT_EVENT_STATUS", -1)
        val value = updateStatus.toConsentBoolean()
        // The log tag is fixed to "Consent" for every receiver instance.
        b_2.a.H("Consent").u("Update: $idName=$action, value=$value")

        observer(value)
    }
}
