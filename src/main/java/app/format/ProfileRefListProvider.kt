package app.format

import annotations.IntParam
import app.parse.profileref.EditProfileRefList
import app.profile.edit.ReferentialItem

/**
 * Supplies the view data for a profile reference list, built from the requested fields,
 * referentials, profile values and mode.
 */
interface ProfileRefListProvider {
    fun createResult(
        fields: List<String>,
        referentials: Map<String, ReferentialItem>,
        editProfileRefList: EditProfileRefList,
        @IntParam mode: Int
    ) : ProfileRefListH2LViewData
}
