/*
 * Declares one suspending finalize call that returns the raw Retrofit response.
 */
package net.jalvivia.android.payment.lib.paywall.provisioning

import retrofit2.Response

interface ProvisioningApi {
    suspend fun finalize(body: PostFinalizeBody): Response<Unit>
}
