/*
 * Builds a RetrofitAccountService from the Retrofit supplier, unevaluated; RetrofitServiceFactory
 * maps both AccountApi and AccountStateApi here.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitAccountService
import retrofit2.Retrofit

object AccountServiceCreator : (() -> Retrofit) -> RetrofitAccountService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitAccountService {
        return RetrofitAccountService(retrofit)
    }
}
