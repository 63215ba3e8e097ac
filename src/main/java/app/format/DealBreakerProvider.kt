/*
 * Declares a contract that turns referential items and a profile's edited values into list view
 * data.
 */
package app.format

import app.parse.profileref.EditProfileRefList
import app.profile.edit.ReferentialItem

interface DealBreakerProvider {
    fun provide(
        profileReferentialList: Map<String, ReferentialItem>,
        editProfileRefList: EditProfileRefList
    ): ProfileRefListViewData
}
