/*
 * Builds a RetrofitDateSurveyService from the unevaluated Retrofit supplier;
 * RetrofitServiceFactory registers it under DateSurveyApi.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitDateSurveyService
import retrofit2.Retrofit

object DateSurveyServiceCreator : (() -> Retrofit) -> RetrofitDateSurveyService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitDateSurveyService {
        return RetrofitDateSurveyService(retrofit)
    }
}
