/*
 * Turns a filter update's outcome into a FiltersState for the view callback: a failure is logged
 * and shown as the general error string, and success resets the view to Idle.
 */
package filters2

import android.content.res.Resources
import contactfilter3.FilterPresenter
import logging.Logger
import ui.R

class FiltersPresenter(
    private val view: (FiltersState) -> Unit,
    private val resources: Resources
) : FilterPresenter {

    override fun onError(throwable: Throwable) {
        Logger.instance.warn(throwable, "Can't update the filters.")
        view(FiltersState.Error(resources.getString(R.string.general_error)))
    }

    override fun onSuccess() {
        view(FiltersState.Idle)
    }

}
