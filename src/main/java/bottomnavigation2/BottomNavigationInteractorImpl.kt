/*
 * Gathers the current mode and three badge counts and hands them to the presenter in one
 * showCounters call. The "mnm_visits" remote flag decides which counter types go into each count.
 * Null counts and null modes are passed through unchanged.
 */
package bottomnavigation2

import app.counters.CounterType
import remoteconfig.RemoteConfigProvider

class BottomNavigationInteractorImpl(
        val presenter: BottomNavigationPresenter,
        val nrcRepository: NrcRepository,
        val counterRepository: CounterRepository,
        val remoteConfig: RemoteConfigProvider
) : BottomNavigationInteractor {

    /**
     * Arguments follow the presenter's parameter order: chat, then favorites-and-visits, then
     * invitations-and-favorites. Swapping the two count calls would silently show each value on
     * the wrong badge.
     */
    override fun refresh() = presenter.showCounters(
            nrcRepository.getMode(),
            countConversations(),
            countFavoritesAndVisits(),
            countInvitationsAndFavorites()
    )

    fun countConversations(): Int? =
            counterRepository.count(listOf(CounterType.CONVERSATIONS, CounterType.MUTUALS))

    // With the "mnm_visits" flag on, visits are counted in their own tab instead of here
    fun countInvitationsAndFavorites(): Int? = when {
        // Any value other than true, including null, takes the else branch. With the flag off,
        // VISITS is summed both here and in countFavoritesAndVisits.
        remoteConfig.getNamespace("feature-flip").getBoolean("mnm_visits") == true
        -> counterRepository.count(listOf(CounterType.INVITATIONS, CounterType.SUPER_MESSAGES, CounterType.FAVORITES))
        else
        -> counterRepository.count(listOf(CounterType.INVITATIONS, CounterType.SUPER_MESSAGES, CounterType.FAVORITES, CounterType.VISITS))
    }

    fun countFavoritesAndVisits(): Int? = when {
        // Flag on gives VISITS alone. Flag off gives FAVORITES plus VISITS.
        remoteConfig.getNamespace("feature-flip").getBoolean("mnm_visits") == true
        -> counterRepository.count(listOf(CounterType.VISITS))
        else
        -> counterRepository.count(listOf(CounterType.FAVORITES, CounterType.VISITS))
    }
}
