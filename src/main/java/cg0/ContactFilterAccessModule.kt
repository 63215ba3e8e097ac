/*
 * Wires the contact filter access feature. It builds an interactor from remote config, an
 * eligibility gate around the checker, an API-backed repository and a presenter. The presenter
 * publishes display states into a LiveData exposed as state, so observers of state receive
 * whatever the interactor pushes through it.
 */
package cg0

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.endpoints.ContactFilterApi
import contactfilter.ContactFilterAccess
import contactfilter.ContactFilterAccessInteractorImpl
import contactfilter.ContactFilterDisplayState
import contactfilter.ContactFilterEligibilityRepository
import contactfilter.ContactFilterPresenter
import contactfilter.ContactFilterRepository
import belnelia.ContactFilterAccessPresenterImpl as ContactFilterPresenterImpl
import eligibility.EligibilityChecker
import inbox.contact.access.ContactFilterAccess as ContactFilterAccessApi
import inbox.contact.access.ContactFilterEligibilityGate
import remoteconfig.RemoteConfigProvider

class ContactFilterAccessModule(
    private val remoteConfig: RemoteConfigProvider,
    eligibilityChecker: EligibilityChecker,
    contactFilterService: ContactFilterApi,
) {

    /**
     * Must stay declared before interactor, because the bound reference stateLiveData::postValue
     * is taken while interactor initializes. postValue lets the presenter publish from a
     * background thread.
     */
    private val stateLiveData = MutableLiveData<ContactFilterDisplayState>()

    val state: LiveData<ContactFilterDisplayState> = stateLiveData

    val interactor: ContactFilterAccess =
        createInteractor(
            presenter = ContactFilterPresenterImpl(
                stateLiveData::postValue
            ),
            eligibilityRepository = ContactFilterEligibilityGate(
                eligibilityChecker
            ),
            contactFilterRepository = ContactFilterAccessApi(
                contactFilterService
            )
        )

    fun createInteractor(
        presenter: ContactFilterPresenter,
        eligibilityRepository: ContactFilterEligibilityRepository,
        contactFilterRepository: ContactFilterRepository
    ): ContactFilterAccess =
        ContactFilterAccessInteractorImpl(
            remoteConfig, presenter, eligibilityRepository, contactFilterRepository
        )

}
