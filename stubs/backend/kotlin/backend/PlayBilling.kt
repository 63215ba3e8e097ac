/*
 * A stand-in for the Google Play Store's billing service on the device, the outside service that the Play Billing
 * library (com.android.billingclient, served and used as it is) binds to: the action
 * com.android.vending.billing.InAppBillingService.BIND in the package com.android.vending. The host (Robolectric) has
 * no Play Store, so without it the library answers BILLING_UNAVAILABLE to every call. A test that runs the app on a
 * device with Play installs this one ([PlayBilling.install]) before the app first asks. It answers the calls of the
 * library's binder protocol that the app's jobs make, as the Play Store does: every API level is supported;
 * alternative billing only is available, or not, to the device's Play account (where the test puts the device); the
 * account has bought nothing (billing answers unpaid: no purchases); the other calls, which answer a bundle or a
 * callback, get BILLING_UNAVAILABLE.
 */
package backend

import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import org.robolectric.Shadows.shadowOf

object PlayBilling {
    private const val PACKAGE = "com.android.vending"
    private const val BIND = "com.android.vending.billing.InAppBillingService.BIND"

    /** Puts the Play Store's billing service on the device of [app]; [alternativeBillingOnly]: the account's country has it. */
    fun install(app: Application, alternativeBillingOnly: Boolean) {
        val component = ComponentName(PACKAGE, "com.android.vending.billing.InAppBillingService")
        shadowOf(app.packageManager).apply {
            addServiceIfNotPresent(component)
            addIntentFilterForService(component, IntentFilter(BIND))
        }
        shadowOf(app).setComponentNameAndServiceForBindService(component, PlayBillingService(alternativeBillingOnly))
    }
}

private class PlayBillingService(private val alternativeBillingOnly: Boolean) : Binder() {

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code > LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(DESCRIPTOR)
        when (code) {
            // isBillingSupported: every API level and product type.
            IS_BILLING_SUPPORTED -> reply!!.apply { writeNoException(); writeInt(OK) }
            // The calls from 1201 on answer through a callback binder, the last argument.
            in FIRST_CALLBACK_CALL..Int.MAX_VALUE -> {
                data.readInt()
                data.readString()
                if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data)
                val answer = if (code == IS_ALTERNATIVE_BILLING_ONLY_AVAILABLE && alternativeBillingOnly) OK else BILLING_UNAVAILABLE
                answer(data.readStrongBinder(), Bundle().apply { putInt(RESPONSE_CODE, answer) })
            }
            else -> {
                val bundle = Bundle()
                if (code == GET_PURCHASES) {
                    bundle.putInt(RESPONSE_CODE, OK)
                    PURCHASE_LIST_KEYS.forEach { bundle.putStringArrayList(it, arrayListOf()) }
                } else {
                    bundle.putInt(RESPONSE_CODE, BILLING_UNAVAILABLE)
                }
                reply!!.apply { writeNoException(); writeInt(1); bundle.writeToParcel(this, 0) }
            }
        }
        return true
    }

    /** Calls the callback's one method with [bundle] (some of the library's callbacks write a reply). */
    private fun answer(callback: IBinder, bundle: Bundle) {
        val parcel = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            parcel.writeInterfaceToken(callback.interfaceDescriptor!!)
            parcel.writeInt(1)
            bundle.writeToParcel(parcel, 0)
            callback.transact(FIRST_CALL_TRANSACTION, parcel, reply, 0)
        } finally {
            parcel.recycle()
            reply.recycle()
        }
    }

    companion object {
        const val DESCRIPTOR = "com.android.vending.billing.IInAppBillingService"
        const val RESPONSE_CODE = "RESPONSE_CODE"
        const val OK = 0
        const val BILLING_UNAVAILABLE = 3
        const val IS_BILLING_SUPPORTED = 1
        const val FIRST_CALLBACK_CALL = 1201
        const val IS_ALTERNATIVE_BILLING_ONLY_AVAILABLE = 1401
        /** getPurchases with extra parameters, which the library uses at this API level. */
        const val GET_PURCHASES = 11
        val PURCHASE_LIST_KEYS = listOf("INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST")
    }
}
