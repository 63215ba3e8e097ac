/*
 * Builds the contact filter Intent. Onboarding is on unless the caller passes false.
 */
package app.navigation

import android.content.Intent

interface HomeNavigation {

    fun createContactFilterIntent(withOnBoarding: Boolean = true): Intent
}
