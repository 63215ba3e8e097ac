/*
 * Loads the event list and sends one result to the presenter. An empty list shows loading, a
 * non-empty one comes with a gender flag and a country name, and any throw goes to showError.
 * Country and account lookups run only for a non-empty list.
 */
package net.jalvivia.android.zalviza.list.core

import account.AccountGateway
import gender.Gender
import java.util.Locale
import zalviza.EventListLoader
import zalviza.EventListRepository
import zalviza.EventListView

class EventListInteractorImpl(
    private val repository: EventListRepository,
    private val countryRepository: GetUserCountryRepository,
    private val accountGateway: AccountGateway,
    private val presenter: EventListView
) : EventListLoader {

    /**
     * Takes the country name of a locale built from the default language and the ISO code. A null
     * code or a lookup exception falls back to the default locale's country.
     */
    private fun getCountryName(): String {
        return try {
            val iso = countryRepository.getCountry().isoCode
            if (iso != null) {
                val siteLanguage = Locale.getDefault().language
                Locale(siteLanguage, iso).displayCountry ?: Locale.getDefault().displayCountry
            } else {
                Locale.getDefault().displayCountry
            }
        } catch (e: GetUserCountryRepository.GetUserCountryException) {
            Locale.getDefault().displayCountry
        }
    }

    private fun isMale(): Boolean {
        val account = accountGateway.account
        // A missing account counts as male, so only an account with another gender yields false.
        return account == null || account.gender == Gender.MALE
    }

    override fun getEventList() {
        try {
            val events = repository.getEventList()
            if (events.empty) {
                presenter.showLoading()
            } else {
                val countryName = getCountryName()
                val isMale = isMale()
                presenter.showEventList(events, isMale, countryName)
            }
        } catch (thr: Throwable) {
            presenter.showError(thr)
        }
    }

}
