/*
 * Builds a RetrofitReferentialListsService from the unevaluated Retrofit supplier;
 * RetrofitServiceFactory registers it under the RefListApi key in builders.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitReferentialListsService
import retrofit2.Retrofit

object ReferentialListsServiceCreator : (() -> Retrofit) -> RetrofitReferentialListsService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitReferentialListsService {
        return RetrofitReferentialListsService(retrofit)
    }
}
