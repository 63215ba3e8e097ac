package interactor

/** Saves the member's call badges (call.interests.UpdateCallInterestsViewModel). */
interface CallInterestsInteractor {
    suspend fun updateBeldeRex(beldeRexToUpdate: List<CallBadgeUpdate>)
}
