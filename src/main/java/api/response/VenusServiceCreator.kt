package api.response

import net.jalvivia.android.api.xl.services.RetrofitVenusService
import retrofit2.Retrofit

/**
 * Builds a RetrofitVenusService for the MembersApi key, separate from MembersServiceCreator's
 * MembersService key.
 */
object VenusServiceCreator : (() -> Retrofit) -> RetrofitVenusService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitVenusService {
        return RetrofitVenusService(retrofit)
    }
}
