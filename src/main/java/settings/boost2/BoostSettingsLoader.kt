/*
 * Fetches boost settings through three repositories and puts the view into one of four states: no
 * boost, no unused boosts, unused boosts with count and expiry, or error.
 */
package settings.boost2

import net.jalvivia.android.me.settings.boost.core.SettingsAccountException
import net.jalvivia.android.me.settings.boost.core.SettingsBoostException
import net.jalvivia.android.me.settings.boost.core.SettingsIsOnGpbException

class BoostSettingsLoader(
    private val presenter: BoostSettingsView,
    private val accountRepository: SettingsAccountRepository,
    private val boostRepository: SettingsBoostRepository,
    private val isOnGpbRepository: SettingsIsOnGpbRepository
) : Refreshable {

    override fun load() {
        try {
            val boostResult = boostRepository.getSettingsBoost()
            val boosts = boostResult.boosts
            // A null boosts value short-circuits before isOnGpb is called; either condition shows
            // no boost.
            if (boosts == null || isOnGpbRepository.isOnGpb()) {
                presenter.showNoBoost()
            } else {
                val isCancelable = accountRepository.hasAccount()
                // A count of 0 shows the empty state; any other count, say 3, goes to showBoost
                // with the last expiration date.
                if (boosts.unusedBoostsCount == 0) {
                    presenter.showEmptyBoosts(isCancelable)
                } else {
                    presenter.showBoost(boosts.unusedBoostsCount, boosts.lastExpirationDate, isCancelable)
                }
            }
        } catch (e: SettingsAccountException) {
            // Only the three repository exceptions reach onError; any other exception propagates
            // out of load.
            onError(e)
        } catch (e: SettingsBoostException) {
            onError(e)
        } catch (e: SettingsIsOnGpbException) {
            onError(e)
        }
    }

    fun onError(throwable: Throwable) {
        presenter.showError(throwable)
    }
}
