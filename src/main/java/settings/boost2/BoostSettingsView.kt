/*
 * Receives the four display states the boost settings loader chooses between.
 */
package settings.boost2

import java.time.OffsetDateTime

interface BoostSettingsView {

    fun showError(throwable: Throwable)

    fun showNoBoost()

    fun showBoost(count: Int, date: OffsetDateTime?, isCancelable: Boolean)

    fun showEmptyBoosts(isCancelable: Boolean)
}
