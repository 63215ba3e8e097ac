/*
 * Declares one call that posts a DateSurveyRequest body and expects no response payload.
 */
package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.DateSurveyRequest

interface DateSurveyApi {

    @Throws(XlException::class)
    fun postDateSurvey(body: DateSurveyRequest): Response2<Void>
}
