/*
 * Loads the search configuration, checks two rights and pass eligibility, then hands everything to
 * the presenter. Steps run in order, and the first failure skips the rest. Only
 * SearchConfigurationException and SearchRightException are caught and sent to presenter.onError;
 * other exceptions propagate.
 */
package search.filters.config

import app.subscriptions.RightChecker
import eligibility.EligibilityChecker
import net.jalvivia.android.search.filters.config.core.SearchConfigurationException
import net.jalvivia.android.search.filters.config.core.SearchRightException

class SearchConfigurationLoaderImpl(
    private val repository: SearchConfigurationRepository,
    private val advancedCriteriaRightChecker: RightChecker,
    private val searchListViewRightChecker: RightChecker,
    private val presenter: SearchConfigurationPresenter,
    private val eligibilityChecker: EligibilityChecker
) : SearchConfigurationLoader {

    override fun load() {
        try {
            val configuration: SearchConfiguration = repository.loadConfiguration()
            // A null check result counts as a failure, not as false.
            val advancedCriteriaRight: Boolean = advancedCriteriaRightChecker.check() ?: throw SearchRightException
            val searchListViewRight: Boolean = searchListViewRightChecker.check() ?: throw SearchRightException
            presenter.onConfigurationLoaded(configuration, advancedCriteriaRight, searchListViewRight, isPassEligible())
        } catch (error: SearchConfigurationException) {
            presenter.onError(error)
        } catch (error: SearchRightException) {
            presenter.onError(error)
        }
    }

    /**
     * A null eligibility answer is treated as not eligible.
     */
    fun isPassEligible(): Boolean = eligibilityChecker.isEligible("pass") ?: false
}
