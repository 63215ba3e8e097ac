/*
 * Builds the interests interactor over a repository for the given API and exposes the states its
 * error handler reports. The handler holds a reference to postValue of a private MutableLiveData,
 * so each state it reports reaches observers of the read-only badges view.
 */
package call.interests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.endpoints.CallInterestsApi
import interactor.CallInterestsInteractor
import interactor.CallInterestsInteractorImpl
import interests.InterestsErrorHandler
import interests.InterestsState
import repository.CallInterestsRepository

class CallInterestsStore(private val callInterestsService: CallInterestsApi) {

    private val mutableBadges = MutableLiveData<InterestsState>()
    val badges: LiveData<InterestsState> = mutableBadges
    /**
     * Must stay below mutableBadges because property initializers run top to bottom and
     * createInteractor binds that field.
     */
    val interactor = createInteractor()

    fun createInteractor(): CallInterestsInteractor {
        return CallInterestsInteractorImpl(
            CallInterestsRepository(callInterestsService),
            errorHandler = InterestsErrorHandler(mutableBadges::postValue)
        )
    }
}
