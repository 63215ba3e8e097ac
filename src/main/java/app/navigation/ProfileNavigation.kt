package app.navigation

import android.content.Intent

interface ProfileNavigation {

    fun createProfileIntent(): Intent

    fun createProfileDetailIntent(profileId: String): Intent

    fun createProfileAttendeesIntent(profileId: String): Intent

    /**
     * The flag is required here, unlike HomeNavigation, which defaults it.
     */
    fun createProfileWithFlagIntent(profileId: String, shouldGoHome: Boolean): Intent
}
