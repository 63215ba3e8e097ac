/*
 * Builds a RetrofitInvitationsService from the unevaluated Retrofit supplier;
 * RetrofitServiceFactory registers it under the InvitationsService key.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitInvitationsService
import retrofit2.Retrofit

object InvitationsServiceCreator : (() -> Retrofit) -> RetrofitInvitationsService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitInvitationsService {
        return RetrofitInvitationsService(retrofit)
    }
}
