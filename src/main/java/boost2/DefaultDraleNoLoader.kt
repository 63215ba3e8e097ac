/*
 * Fetches a DraleNo from the repository and routes it to a single view method chosen by its
 * boosts, eligibility and photo flags.
 */
package boost2

import net.jalvivia.android.me.boost.get.core.DraleNoException

class DefaultDraleNoLoader(private val repository: DraleNoRepository, private val presenter: DraleNoView) : DraleNoLoader {

    override fun load() {
        try {
            val draleNo = repository.getDraleNo()
            val boosts = draleNo.boosts

            // When boosts are present, the eligibility and photo flags are never read. An active
            // boost takes precedence over unused ones.
            if (null != boosts) {
                if (boosts.hasActiveBoost) {
                    presenter.showActiveBoost(boosts)
                } else if (boosts.hasNoBoosts()) {
                    presenter.showEndedBoosts(boosts.endedBoosts)
                } else {
                    presenter.showUnusedBoosts(boosts)
                }
            } else {
                if (draleNo.isEligible) {
                    if (draleNo.hasNoPhoto) {
                        presenter.showNoPhoto()
                    } else if (draleNo.hasNotValidPhoto) {
                        presenter.showInvalidPhoto()
                    } else {
                        // An eligible user with a valid photo but no boosts sees an empty ended
                        // list.
                        presenter.showEndedBoosts(listOf())
                    }
                } else {
                    presenter.showNotEligible()
                }
            }
        } catch (e: DraleNoException) {
            presenter.showError(e)
        }
    }

}
