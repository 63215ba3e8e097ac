/*
 * Fetches cancellable status from PaymentService and converts it into SettingsArc. Expected
 * failures become null instead of an exception.
 */
package settings.subscription.repository

import api.endpoints.PaymentService
import timber.log.Timber
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.accounts.arcancellation.ARCancellable
import settings.subscription2.ArCancellableSource
import settings.subscription2.SettingsArc

class SettingsArcRepositoryImpl(
    private val webViewPaymentService: PaymentService,
) : ArCancellableSource {

    override fun getARCancellable(): SettingsArc? {
        return try {
            // Only XlException is wrapped here. Any other exception from the service call escapes
            // this method uncaught.
            val response = try {
                webViewPaymentService.getARCancellable()
            } catch (cause: XlException) {
                throw IllegalStateException("Network error", cause)
            }

            // An unsuccessful response is wrapped into IllegalStateException. It is caught below,
            // so the caller gets null rather than an error.
            if (!response.isSuccessful()) {
                throw IllegalStateException("Request not successful (${response.code})", response.cause)
            }

            // The catch below also wraps the "Body is null" exception. A missing body is therefore
            // logged as a "Parsing error" whose cause is the body-null exception.
            try {
                val arcCancellable: ARCancellable = response.body
                    ?: throw IllegalStateException("Body is null", response.cause)

                with(arcCancellable) {
                    SettingsArc(
                        status = this.status,
                        isCancellable = this.isCancellable,
                    )
                }
            } catch (cause: Throwable) {
                // Rethrowing as IllegalStateException keeps mapping failures inside the outer
                // catch, so they also yield null.
                throw IllegalStateException("Parsing error", cause)
            }
        } catch (cause: IllegalStateException) {
            // Log the failure and report no result.
            Timber.e(cause)
            null
        }
    }
}
