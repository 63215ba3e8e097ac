/*
 * Declares two Intent builders keyed by a profile id with many optional values, and one builder
 * with no arguments. The defaults apply to every implementation, and no implementation may
 * redeclare them.
 */
package app.navigation

import android.content.Intent

interface DisplayNavigation {

    fun createProfileGalleryIntent(
        profileId: String,
        position: Int,
        title: String? = null,
        subtitle: String? = null,
        requestCode: Int = 0
    ): Intent

    /**
     * Only profileId and title are required. Note that subTitle is an Int? while title is a
     * String.
     */
    fun createDisplayIntent(
        profileId: String,
        title: String,
        subTitle: Int? = null,
        photoUrl: String? = null,
        position: Int = 0,
        isPhotoUrl: Boolean = true,
        dateInfo: String? = null,
        profileType: String? = null
    ): Intent

    fun createDefaultDisplayIntent(): Intent
}
