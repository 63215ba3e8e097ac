/*
 * Sends a billing result to the finalize endpoint and exposes the outcome as a ProvisioningResult
 * in result. The caller must set contextId before calling finalize. The injected mapper combines
 * it with the billing result into a PostFinalizeBody. The factory wires in ArrowPay's finalize
 * service and mapToPostBody.
 */
package net.jalvivia.android.payment.lib.paywall.provisioning

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import coroutine.launch
import kotlinx.coroutines.Dispatchers
import logging.Logger
import net.jalvivia.android.payment.lib.shared.billing.ArrowBillingResult
import app.payment2.ArrowPay

class FinalizePaymentViewModel(
  private val finalizeService: ProvisioningApi,
  private val purchaseResultMapper: (
    arrowBillingResult: ArrowBillingResult,
    contextId: String
  ) -> PostFinalizeBody,
) : ViewModel() {

  private val mutableResult = MutableLiveData<ProvisioningResult>()
  val result: MutableLiveData<ProvisioningResult> = mutableResult

  /**
   * Stays null until the caller sets it. While it is null, finalize yields Error without any
   * network call.
   */
  var contextId: String? = null

  fun finalize(arrowBillingResult: ArrowBillingResult) {
    launch(
      dispatcher = Dispatchers.Default,
      resultListener = mutableResult::postValue
    ) {
      // Without a context id the purchase cannot be finalized.
      contextId?.let { nonNullContextId ->
        val postFinalizeBody: PostFinalizeBody =
          purchaseResultMapper(arrowBillingResult, nonNullContextId)
        // Non-2xx replies arrive as an unsuccessful Response and map to Error. Thrown network or
        // serialization failures are logged and also map to Error.
        try {
          val response = finalizeService.finalize(postFinalizeBody)
          if (response.isSuccessful) {
            ProvisioningResult.Success
          } else {
            ProvisioningResult.Error
          }
        } catch (e: Exception) {
          Logger.e(e)
          ProvisioningResult.Error
        }
      } ?: ProvisioningResult.Error
    }
  }

  companion object {
    val factory = object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Only this exact class is accepted, which keeps the unchecked cast to T below valid.
        if (modelClass != FinalizePaymentViewModel::class.java) {
          throw IllegalArgumentException("cannot build $modelClass")
        }

        return FinalizePaymentViewModel(
          finalizeService = ArrowPay.component.finalizeService,
          purchaseResultMapper = ::mapToPostBody,
        ) as T
      }
    }
  }
}
