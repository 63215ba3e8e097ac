/*
 * Builds a contact filter interactor from a repository and a presenter, and passes everything the
 * presenter emits into a LiveData for observers to read. The presenter gets
 * mutableState::postValue as its output, so updates can be posted from any thread, and state
 * exposes the same object as read-only. Callers use interactor to trigger work and watch state for
 * the results.
 */
package contact.filter.store

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import api.endpoints.ContactFilterApi

import contactfilter.interactor.ContactFilterInteractor
import contactfilter.interactor.ContactFilterInteractorImpl

import contactfilter.repository.ContactFilterRepositoryImpl

import eligibility.EligibilityChecker

import filters.FiltersAction
import filters.FiltersPresenter

import net.jalvivia.android.api.xl.services.MembersService

/**
 * Builds the contact filter interactor and exposes the filter state its presenter posts.
 */
class ContactFilterStore(
    val membersService: MembersService,
    val eligibilityChecker: EligibilityChecker,
    val contactFilterService: ContactFilterApi,
    val resources: Resources
) {

    private val mutableState = MutableLiveData<FiltersAction>()
    val state: LiveData<FiltersAction> = mutableState
    /**
     * This must stay below mutableState, because properties are initialized in declaration order
     * and createInteractor captures mutableState through the postValue reference.
     */
    val interactor = createInteractor()

    private fun createInteractor(): ContactFilterInteractor {
        val presenter = FiltersPresenter(mutableState::postValue, resources)
        val repository = ContactFilterRepositoryImpl(
            contactFilterService = contactFilterService,
            membersService = membersService,
            eligibilityChecker = eligibilityChecker
        )
        return ContactFilterInteractorImpl(repository, presenter)
    }
}
