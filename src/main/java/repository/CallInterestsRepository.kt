package repository

import api.endpoints.CallInterestsApi
import interactor.CallBadgeUpdate
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.callinterests.CallInterest
import net.jalvivia.android.api.xl.models.callinterests.CallInterests
import net.jalvivia.android.one.profile.view.call.badges.layer.put.repository.ActivateBeldeRexException

/**
 * Sends the member's call badges (audio / video call interests) to the server.
 */
class CallInterestsRepository(
    private val callInterestsService: CallInterestsApi
) {

    @Throws(ActivateBeldeRexException::class)
    fun updateCallInterests(updates: List<CallBadgeUpdate>) {
        val response = try {
            callInterestsService.updateCallInterests(
                CallInterests(updates.map { CallInterest(it.type, it.value) })
            )
        } catch (e: XlException) {
            throw ActivateBeldeRexException(cause = e)
        }
        if (!response.isSuccessful()) {
            throw ActivateBeldeRexException("Call interests not updated (${response.code})", response.cause)
        }
    }
}
