/*
 * Declares the contract for building ProfileRefListH2LViewData for one section from a key list,
 * the referential items, the saved answers and a string resource.
 */
package app.format

import androidx.annotation.StringRes
import app.parse.profileref.EditProfileRefList
import app.profile.edit.ReferentialItem

interface ProfileRefListProvider {
    fun createH2LProfileRefList(
        refListItems: List<String>,
        profileReferentialList: Map<String, ReferentialItem>,
        editProfileRefList: EditProfileRefList,
        @StringRes section: Int
    ) : ProfileRefListH2LViewData
}
