/*
 * Builds a RetrofitMembersService for the MembersService key; the MembersApi key goes to
 * VenusServiceCreator instead.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitMembersService
import retrofit2.Retrofit

object MembersServiceCreator : (() -> Retrofit) -> RetrofitMembersService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitMembersService {
        return RetrofitMembersService(retrofit)
    }
}
