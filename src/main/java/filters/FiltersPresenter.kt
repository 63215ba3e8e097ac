/*
 * Maps each filter-loading callback to one FiltersAction for the view function: failures are
 * logged, then reported, and results become FiltersViewData with a formatted age range.
 */
package filters

import android.content.res.Resources
import app.analytics.R
import filterscore.FiltersCallback
import contactfilter.core.ContactFiltersResult as Filters
import logging.Logger

class FiltersPresenter(
        private val view: (FiltersAction) -> Unit,
        private val resources: Resources
) : FiltersCallback {

    override fun onError(throwable: Throwable) {
        Logger.warn(throwable, "Can't load the filters")
        view(FiltersAction.LoadFailed)
    }

    /**
     * Logged at error level, unlike the warning used for a load failure.
     */
    override fun onUnavailable(cause: Throwable) {
        Logger.error(cause)
        view(FiltersAction.Unavailable)
    }

    override fun onSuccess(filters: Filters) {
        view(FiltersAction.ContactFilters(filters.toFiltersViewData()))
    }

    /**
     * Flags are copied unchanged; the age range's min, then max, fill the resource string's
     * placeholders.
     */
    private fun Filters.toFiltersViewData(): FiltersViewData {
        return FiltersViewData(
                relationship = values.relationType,
                age = values.age,
                ageRangeDescription = resources.getString(R.string.filter_option_age_description)
                        .format(values.ageRange.min, values.ageRange.max),
                country = values.country,
                photo = values.profilePicture
        )
    }


}
