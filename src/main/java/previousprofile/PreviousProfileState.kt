package previousprofile

import app.coachmark.Coachmark

/**
 * Hidden is used on error; Success carries whether payment is required. Shown drives the discover
 * tab's previous-profile button and its popup.
 */
sealed class PreviousProfileState {
    object Hidden : PreviousProfileState()
    data class Success(val shouldPay: Boolean) : PreviousProfileState()
    data class Shown(val visible: Boolean, val profileId: String?, val popup: Coachmark?) : PreviousProfileState()
}
