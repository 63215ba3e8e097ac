/*
 * Turns a birthdate string into a view state. Each callback builds a message from string resources
 * and passes a BirthdateResult to the view function. Age is the number of whole years between the
 * parsed date and today, taken from the injected clock.
 */
package app.birthdate

import android.content.res.Resources
import birthdatecore.BirthdatePresenter
import brand.BrandResources
import java.time.Clock
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import timber.log.Timber
import net.jalvivia.android.reg.form.R

// ###################################################################################
//
// PRESENTER
//
// ###################################################################################
class BirthdatePresenterImpl(
    private val view: (BirthdateResult) -> Unit,
    private val resources: Resources,
    private val clock: Clock,
    private val brandResources: BrandResources
) : BirthdatePresenter {

    override fun onInvalid(birthdate: String) {
        // An age below the brand minimum gets the min-age message, and any other invalid input
        // gets the generic bad-format message.
        val errorMessage = if (getAge(birthdate) < brandResources.minAge()) {
            resources.getString(R.string.members_birth_date_min_age).format(brandResources.minAge())
        } else {
            resources.getString(R.string.members_birth_date_bad_format)
        }

        view(BirthdateResult.Error(errorMessage))
    }

    override fun onSuccess(birthdate: String) {
        val age = getAge(birthdate)
        view(BirthdateResult.Success(birthdate, resources.getString(R.string.birthdate_success).format(age)))
    }
    /**
     * The throwable is only logged, and the view gets a generic error message.
     */
    override fun onError(e: Throwable) {
        Timber.e(e)
        view(BirthdateResult.Error(resources.getString(R.string.regform_error_occurred)))
    }

    /**
     * Input must be an ISO offset date-time, and only its date part is kept. Period counts whole
     * years, so one day short of an 18th birthday gives 17.
     */
    private fun getAge(birthdate: String) =
        with(clock) {
            Period.between(
                LocalDate.parse(birthdate, DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                LocalDate.now(this)
            ).years
        }

}
