/*
 * Reads and replaces call interests. getCallInterests returns a CallInterests, and
 * updateCallInterests sends one back and gets no response payload.
 */
package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.callinterests.CallInterests

interface CallInterestsApi {

    companion object CallInterestsApiConstants {
        internal const val INTERESTS_PATH = "/interests"
    }

    @Throws(XlException::class)
    fun getCallInterests(): Response2<CallInterests>

    @Throws(XlException::class)
    fun updateCallInterests(body: CallInterests): Response2<Void>

}
