package app.billing2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.l_2
import androidx.lifecycle.z_2
import l0.m1_2
import api.endpoints.g_2

interface BillingDialogs {
	val lifecycle: l_2?
	
	@m1_2
	@Throws(InterruptedException::class)
	fun awaitResult()
	
	/**
	 * May return null instead of an intent.
	 */
	fun createIntent(context: Context, packageName: String, token: String): Intent?
	
	fun showAlternativeBillingOnlyInformationDialog(activity: Activity,
	                                                owner: z_2,
	                                                onSuccess: (externalTransactionId: String?) -> Unit = {},
	                                                onCancel: () -> Unit = {},
	                                                onError: () -> Unit = {})
	val scope: g_2
	
	fun close()
}
