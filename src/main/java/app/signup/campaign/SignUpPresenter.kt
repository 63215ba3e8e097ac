/*
 * Turns sign-up results into SignUpState values pushed to the view callback. On success, it
 * records the registration and fires the trackers first.
 */
package app.signup.campaign

import app.tracker.CampaignState
import app.tracker.FacebookTracker
import app.tracker.Trigger
import app.tracker.UserPropertySetter
import signup.SignUpContract
import logging.Logger
import net.jalvivia.android.reg.form.signup.core.SignUpEmailAlreadyTakenException
import net.jalvivia.android.reg.form.signup.core.SignUpException
import net.jalvivia.android.reg.form.signup.core.UnauthorizedException
import regform.RegformViewData

internal class SignUpPresenter(
    private val view: (SignUpState) -> Unit,
    private val campaignState: CampaignState,
    private val facebookTracker: FacebookTracker,
    private val registrationCampaignTracker: Trigger,
    private val segmentationCampaignTracker: UserPropertySetter
) : SignUpContract {
    /**
     * Logs every error, then maps it to a state; unrecognised throwables fall back to the generic
     * error.
     */
    override fun onError(e: Throwable) {
        Logger.error(e)
        // The first matching branch wins, so the specific exceptions are checked before the
        // broader SignUpException case.
        when (e) {
            is SignUpEmailAlreadyTakenException ->
                view(SignUpState.EmailAlreadyTakenError(e.email))
            is UnauthorizedException -> view(SignUpState.UnauthorizedState)
            is SignUpException -> view(SignUpState.GenericErrorState)
            else -> view(SignUpState.GenericErrorState)
        }
    }

    override fun onSuccess(regformViewData: RegformViewData) {
        // The campaign state and all three trackers are updated before the view receives
        // SuccessState.
        campaignState.registered = true
        facebookTracker.pushEventRegistrationCompleted()
        registrationCampaignTracker.fire()
        // Segmentation uses only the gender and birthdate from the form data.
        segmentationCampaignTracker.trackSegmentation(regformViewData.gender, regformViewData.birthdate)
        view(SignUpState.SuccessState)
    }
}
