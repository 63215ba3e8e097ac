/*
 * Declares the contract for an alternative-billing information dialog, whose outcome reaches the
 * caller through success, cancel or error callbacks or through a blocking wait on a worker thread,
 * with an optional lifecycle observer, a coroutine scope and a close step.
 */
package app.billing2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.annotation.WorkerThread
import kotlinx.coroutines.CoroutineScope

interface BillingDialogs {
	/**
	 * Nullable, so an implementation may have no observer to attach to a lifecycle.
	 */
	val lifecycle: DefaultLifecycleObserver?
	
	@WorkerThread
	@Throws(InterruptedException::class)
	fun awaitResult()
	
	/**
	 * The nullable return type means callers must check for null before starting the intent.
	 */
	fun createIntent(context: Context, packageName: String, token: String): Intent?
	
	fun showAlternativeBillingOnlyInformationDialog(activity: Activity,
	                                                owner: LifecycleOwner,
	                                                onSuccess: (externalTransactionId: String?) -> Unit = {},
	                                                onCancel: () -> Unit = {},
	                                                onError: () -> Unit = {})
	val scope: CoroutineScope
	
	fun close()
}
