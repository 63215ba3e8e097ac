package settings.boost.state

import android.content.res.Resources
import java.time.Clock
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import logging.Logger
import settings.R
import settings.boost2.BoostSettingsView

/** The boost loader's view: turns its results into section states, dates in the clock's zone. */
class SettingsBoostStateUpdater(
    private val stateUpdate: (SettingsBoostState) -> Unit,
    private val resources: Resources,
    private val clock: Clock
) : BoostSettingsView {

    override fun showError(throwable: Throwable) {
        Logger.log(throwable)
        stateUpdate(SettingsBoostState.Hidden)
    }

    override fun showNoBoost() = stateUpdate(SettingsBoostState.Hidden)

    override fun showBoost(count: Int, date: OffsetDateTime?, isCancelable: Boolean) = stateUpdate(
        SettingsBoostState.Boosts(
            resources.getQuantityString(R.plurals.settings_boost_count, count, count),
            date?.let {
                resources.getString(R.string.settings_boost_use_by,
                    it.atZoneSameInstant(clock.zone).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)))
            },
            isCancelable
        )
    )

    override fun showEmptyBoosts(isCancelable: Boolean) =
        stateUpdate(SettingsBoostState.Boosts(resources.getString(R.string.settings_boost_none), null, isCancelable))
}
