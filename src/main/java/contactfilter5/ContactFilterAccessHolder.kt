/*
 * Wires the contact filter access interactor to its repository and to a presenter whose output is
 * posted into a LiveData that observers read through state.
 */
package contactfilter5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.endpoints.ContactFilterApi
import app.contact.filter.ContactFilterAccessPresenter
import app.contact.filter.ContactFilterAccessState
import contactfilter7.ContactFilterAccessInteractorImpl
import contactfilter6.ContactFilterAccessRepository
import eligibility.EligibilityChecker
import remoteconfig.RemoteConfigProvider

public class ContactFilterAccessHolder(
    private val remoteConfig: RemoteConfigProvider,
    private val eligibilityChecker: EligibilityChecker,
    private val contactFilterService: ContactFilterApi,
) {
    /**
     * Declared before interactor, so it is already set when createInteractor hands its postValue
     * to the presenter. postValue lets updates come from any thread.
     */
    private val mutableState = MutableLiveData<ContactFilterAccessState>()
    public val state: LiveData<ContactFilterAccessState> = mutableState

    val interactor: ContactFilterAccessInteractorImpl = createInteractor()

    private fun createInteractor(): ContactFilterAccessInteractorImpl {
        return ContactFilterAccessInteractorImpl(
            remoteConfig,
            ContactFilterAccessRepository(eligibilityChecker, contactFilterService),
            ContactFilterAccessPresenter(mutableState::postValue),
        )
    }
}
